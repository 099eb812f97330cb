/*
 * Turns a throwable into a dialog over the active window, with the throwable's text as the message
 * and its printed stack trace as the details.
 */
package com.quavofen.core.util;

import com.ejt.internal.gui.ErrorDialog;

import java.awt.KeyboardFocusManager;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shows an unexpected error with its stack trace.
 */
public class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        // The active window is null when no window of this application has focus, and the dialog
        // then gets a null owner.
        ErrorDialog dialog = new ErrorDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
        dialog.setMessage("An unexpected error occurred: " + error);
        dialog.setDetails(trace.toString());
        dialog.setVisible(true);
    }
}
