package com.install4j.runtime.installer.helper;

import java.util.Locale;

public class InstallerUtil {
    /**
     * Sets the VM-wide properties the applications start with: on macOS, the menu bar at the top of
     * the screen, unless set otherwise on the command line.
     */
    public static void setStartupVmParameters() {
        if (isMacOS() && System.getProperty("apple.laf.useScreenMenuBar") == null) {
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }
    }

    /**
     * True when no window can be shown; with warn, the reason is printed.
     */
    public static boolean isHeadless(boolean warn) {
        boolean headless = java.awt.GraphicsEnvironment.isHeadless();
        if (headless && warn) {
            System.err.println("No display is available.");
        }
        return headless;
    }

    public static boolean isMacOS() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("mac");
    }
}
