package com.ejt.internal.app;

/**
 * Holds the running application for the shared services.
 */
public class ApplicationBootstrap {
    private static ApplicationHost host;

    public static void register(ApplicationHost applicationHost) {
        host = applicationHost;
    }

    public static ApplicationHost getHost() {
        return host;
    }
}
