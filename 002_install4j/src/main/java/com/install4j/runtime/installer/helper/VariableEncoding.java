package com.install4j.runtime.installer.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The text form of array values of installer variables: integers separated by commas
 * ("10,20,30") and quoted strings separated by commas, where a backslash escapes a quote or a
 * backslash inside a string ("One", "A \"B\" C"). Whitespace around the elements is ignored and
 * empty text is an empty array.
 */
public class VariableEncoding {

    /**
     * Throws IllegalArgumentException for text that is not a list of integers.
     */
    public static int[] decodeIntegerArray(String text) {
        if (text.trim().isEmpty()) {
            return new int[0];
        }
        String[] elements = text.split(",", -1);
        int[] result = new int[elements.length];
        for (int i = 0; i < elements.length; i++) {
            result[i] = Integer.parseInt(elements[i].trim());
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException for text that is not a list of quoted strings.
     */
    public static String[] decodeStringArray(String text) {
        List<String> result = new ArrayList<>();
        int pos = skipWhitespace(text, 0);
        while (pos < text.length()) {
            if (text.charAt(pos) != '"') {
                throw new IllegalArgumentException("Quote expected at " + pos);
            }
            StringBuilder element = new StringBuilder();
            pos++;
            while (true) {
                if (pos >= text.length()) {
                    throw new IllegalArgumentException("Unterminated string");
                }
                char c = text.charAt(pos++);
                if (c == '"') {
                    break;
                }
                if (c == '\\') {
                    if (pos >= text.length() || (text.charAt(pos) != '"' && text.charAt(pos) != '\\')) {
                        throw new IllegalArgumentException("Invalid escape at " + pos);
                    }
                    c = text.charAt(pos++);
                }
                element.append(c);
            }
            result.add(element.toString());
            pos = skipWhitespace(text, pos);
            if (pos < text.length()) {
                if (text.charAt(pos) != ',') {
                    throw new IllegalArgumentException("Comma expected at " + pos);
                }
                pos = skipWhitespace(text, pos + 1);
                if (pos >= text.length()) {
                    throw new IllegalArgumentException("String expected after the last comma");
                }
            }
        }
        return result.toArray(new String[0]);
    }

    private static int skipWhitespace(String text, int pos) {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    private VariableEncoding() {
    }
}
