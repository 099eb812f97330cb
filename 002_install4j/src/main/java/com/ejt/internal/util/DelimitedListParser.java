package com.ejt.internal.util;

/**
 * Text helpers for help sentences that describe delimited lists.
 */
public class DelimitedListParser {

    /**
     * The text with an upper-case first letter, e.g. "arguments" becomes "Arguments".
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * A sentence describing the delimited statements, continued after a comma: the first letter in
     * lower case and a trailing space, so further sentences can follow.
     */
    public static String describeDelimiters(String description) {
        if (description == null || description.isEmpty()) {
            return "";
        }
        return Character.toLowerCase(description.charAt(0)) + description.substring(1) + " ";
    }

    private DelimitedListParser() {
    }
}
