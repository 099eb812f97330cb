package com.ejt.internal.gui;

/**
 * The answers a dialog offers, with their button texts.
 */
public enum DialogOptions {
    YES("Yes"), NO("No"), OK("OK"), CANCEL("Cancel"), CONTINUE("Continue");

    private final String text;

    DialogOptions(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
