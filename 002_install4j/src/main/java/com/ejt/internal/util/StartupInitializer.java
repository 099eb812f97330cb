package com.ejt.internal.util;

/**
 * Start-up settings shared by the command-line tools, applied before anything else runs.
 */
public class StartupInitializer {
    /**
     * Downloads (such as JDK releases) go through the system's proxy settings unless the user has
     * chosen otherwise.
     */
    public static void initialize() {
        if (System.getProperty("java.net.useSystemProxies") == null) {
            System.setProperty("java.net.useSystemProxies", "true");
        }
    }
}
