package com.shared.framework.util;

import com.google.common.html.HtmlEscapers;

/**
 * Helpers for text shown in HTML.
 */
public class Strings {
    private Strings() {
    }

    /**
     * The text with the characters that have a meaning in HTML replaced by entities.
     */
    public static String escape(String text) {
        return HtmlEscapers.htmlEscaper().escape(text);
    }
}
