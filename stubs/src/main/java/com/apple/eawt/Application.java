package com.apple.eawt;

/**
 * STAND-IN for the macOS-only com.apple.eawt API, which JDK 9 and later no longer have. It exists so
 * that code written against it compiles; no system calls these listeners.
 */
public class Application {
    private static final Application INSTANCE = new Application();

    public static Application getApplication() {
        return INSTANCE;
    }

    public void addApplicationListener(ApplicationListener listener) {
    }

    public void removePreferencesMenuItem() {
    }

    public void addAboutMenuItem() {
    }
}
