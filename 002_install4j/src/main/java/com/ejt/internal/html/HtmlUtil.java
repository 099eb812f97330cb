package com.ejt.internal.html;

/**
 * Helpers for text that is placed into HTML.
 */
public class HtmlUtil {
    private HtmlUtil() {
    }

    /**
     * The text with the characters that have a meaning in HTML replaced by entities.
     */
    public static String escapeHtml(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&' -> result.append("&amp;");
                case '<' -> result.append("&lt;");
                case '>' -> result.append("&gt;");
                case '"' -> result.append("&quot;");
                default -> result.append(c);
            }
        }
        return result.toString();
    }
}
