package com.common.gui.dialogs;

import java.awt.Component;
import java.awt.Cursor;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

/**
 * Runs a task while the parent shows a wait cursor; a failure is shown with the message.
 */
public class ProgressExecutor {
    public static <T> T runWithProgress(Callable<T> task, String message, Component parent) {
        Cursor cursor = parent.getCursor();
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            return task.call();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(parent, message + "\n" + e.getMessage(), null, JOptionPane.ERROR_MESSAGE);
            return null;
        } finally {
            parent.setCursor(cursor);
        }
    }

    private ProgressExecutor() {
    }
}
