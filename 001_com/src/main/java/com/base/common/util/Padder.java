package com.base.common.util;

public class Padder {
    /**
     * Pads text on the left with padChar up to length; longer text is returned as it is.
     */
    public static String padLeft(String text, char padChar, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = text.length(); i < length; i++) {
            sb.append(padChar);
        }
        return sb.append(text).toString();
    }
}
