package com.install4j.runtime.installer.frontend;

import com.ejt.internal.gui.SwingHelper;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class GUIHelper {
    private static String browserExecutable = "";

    /**
     * The browser that opens links; empty for the system's default browser.
     */
    public static void setBrowserExecutable(String executable) {
        browserExecutable = executable == null ? "" : executable;
    }

    public static String getBrowserExecutable() {
        return browserExecutable;
    }

    /**
     * Runs on the event dispatch thread and waits for it.
     */
    public static void invokeOnEDT(Runnable runnable) {
        SwingHelper.runOnEdt(runnable);
    }

    /**
     * The active window, which dialogs are opened on, or null.
     */
    public static Window getParentWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }
}
