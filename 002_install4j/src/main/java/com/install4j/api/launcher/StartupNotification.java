package com.install4j.api.launcher;

/**
 * Tells a running application about a later start of its launcher, whose argument is handed over
 * instead of starting a second instance.
 */
public class StartupNotification {
    public interface Listener {
        void startupPerformed(String parameters);
    }

    private static Listener listener;
    private static boolean handleQuit = true;

    public static void registerStartupListener(Listener startupListener) {
        listener = startupListener;
    }

    public static void setHandleQuit(boolean handle) {
        handleQuit = handle;
    }
}
