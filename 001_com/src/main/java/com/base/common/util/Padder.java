package com.base.common.util;

import com.install4j.runtime.util.VersionCheck;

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

    /**
     * True when the upper version is empty or not lower than the lower one, comparing the numeric
     * parts: "1.8" and "11" are ordered, "11" and "1.8" are not.
     */
    public static boolean isOrdered(String lower, String upper) {
        return upper.trim().isEmpty() || VersionCheck.checkCompatible(lower, upper);
    }
}
