/*
 * Holds static display formatters only; the private constructor prevents instances.
 */
package com.install4j.gui;

/**
 * Formats values for display.
 */
public class DisplayFormat {
    private DisplayFormat() {
    }

    public static String formatBoolean(boolean value) {
        return value ? "Yes" : "No";
    }
}
