/*
 * Walks a position through the text, adding one element per separator-bounded piece to the
 * caller's list; a piece starting with a quote runs to a quote followed by the separator.
 */
package com.ejt.internal.util;

import java.util.List;

/**
 * Splits a list written as elements joined by a separator. An element that contains the separator
 * is written in double quotes, which are removed.
 */
public class StringListParser {

    public static void parse(List<String> result, String text, String separator) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int position = 0;
        // The <= lets a trailing separator yield an empty last element: "a," gives "a" and "".
        while (position <= text.length()) {
            int end;
            String element;
            if (text.startsWith("\"", position)) {
                int closing = text.indexOf("\"" + separator, position + 1);
                // A quote at the very end also closes the element, unless it is the opening quote
                // itself, which would make the substring's end precede its start.
                if (closing < 0 && text.endsWith("\"") && text.length() > position + 1) {
                    closing = text.length() - 1;
                }
                if (closing >= 0) {
                    element = text.substring(position + 1, closing);
                    end = closing + 1;
                } else {
                    // Without a closing quote the element is read plainly, keeping its quote.
                    end = nextSeparator(text, separator, position);
                    element = text.substring(position, end);
                }
            } else {
                end = nextSeparator(text, separator, position);
                element = text.substring(position, end);
            }
            result.add(element);
            if (end >= text.length()) {
                break;
            }
            position = end + separator.length();
        }
    }

    private static int nextSeparator(String text, String separator, int from) {
        int index = text.indexOf(separator, from);
        return index < 0 ? text.length() : index;
    }

    private StringListParser() {
    }
}
