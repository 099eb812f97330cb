/*
 * Platform helpers for API users; showUrl tries a configured browser executable first, then the
 * desktop's default browser, and reports failures on standard error instead of throwing.
 */
package com.install4j.api;

import com.install4j.runtime.installer.frontend.GUIHelper;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URL;

public class Util {
    public static boolean isMacOS() {
        return InstallerUtil.isMacOS();
    }

    /**
     * Opens the URL in the configured browser, or in the system's default browser.
     */
    public static void showUrl(URL url) {
        try {
            String browser = GUIHelper.getBrowserExecutable();
            // A non-empty executable is started directly with the URL as its only argument, and
            // the method does not wait for it to exit.
            if (!browser.isEmpty()) {
                new ProcessBuilder(browser, url.toString()).start();
            } else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(url.toURI());
            } else {
                System.err.println("Cannot open a browser for " + url);
            }
        } catch (IOException | java.net.URISyntaxException e) {
            System.err.println("Cannot open " + url + ": " + e.getMessage());
        }
    }
}
