package com.ejt.internal.gui;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;

import javax.swing.UIManager;

public class SwingHelper {
    /**
     * Runs at once on the event dispatch thread, otherwise waits until it has run there.
     */
    public static void runOnEdt(Runnable runnable) {
        if (EventQueue.isDispatchThread()) {
            runnable.run();
        } else {
            try {
                EventQueue.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public static boolean isHeadless() {
        return GraphicsEnvironment.isHeadless();
    }

    /**
     * Sets the platform's look and feel.
     */
    public static void initLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
