package com.ejt.internal.gui;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * An application window that dialogs are opened on. The first one still shown is the main frame.
 */
public abstract class DialogParents extends JFrame {
    private static final List<DialogParents> FRAMES = new ArrayList<>();

    protected DialogParents() {
        synchronized (FRAMES) {
            FRAMES.add(this);
        }
    }

    @Override
    public void dispose() {
        synchronized (FRAMES) {
            FRAMES.remove(this);
        }
        super.dispose();
    }

    /**
     * The focused window of the application, or null.
     */
    public static Window getFocusedWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
    }

    /**
     * The first application window that is still open, or null.
     */
    public static DialogParents getMainFrame() {
        synchronized (FRAMES) {
            return FRAMES.isEmpty() ? null : FRAMES.get(0);
        }
    }
}
