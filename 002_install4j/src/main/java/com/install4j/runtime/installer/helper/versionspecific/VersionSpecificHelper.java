package com.install4j.runtime.installer.helper.versionspecific;

import java.awt.Desktop;

/**
 * Hooks into the desktop that only some platforms and Java versions offer.
 */
public class VersionSpecificHelper {
    /**
     * Runs handler when the user quits the application from the macOS menu; the application
     * decides whether to quit.
     */
    public static void setMacQuitHandler(Runnable handler) {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
            Desktop.getDesktop().setQuitHandler((event, response) -> {
                response.cancelQuit();
                handler.run();
            });
        }
    }

    public static void setMacAboutHandler(Runnable handler) {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_ABOUT)) {
            Desktop.getDesktop().setAboutHandler(event -> handler.run());
        }
    }
}
