package com.ejt.internal.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public class DelimitedListParser {
    /**
     * Splits a command line at spaces into tokens; double quotes group a token with spaces.
     */
    public static void splitArguments(List<String> tokens, String arguments) {
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean inToken = false;
        for (char c : arguments.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                inToken = true;
            } else if (c == ' ' && !quoted) {
                if (inToken) {
                    tokens.add(current.toString());
                    current.setLength(0);
                    inToken = false;
                }
            } else {
                current.append(c);
                inToken = true;
            }
        }
        if (inToken) {
            tokens.add(current.toString());
        }
    }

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
     * A property category name from a display name: each word with an upper-case first letter, e.g.
     * "Program group selector" becomes "Program Group Selector".
     */
    public static String toCategoryName(String displayName) {
        StringBuilder result = new StringBuilder();
        for (String word : displayName.split(" ")) {
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(capitalize(word));
        }
        return result.toString();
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

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
