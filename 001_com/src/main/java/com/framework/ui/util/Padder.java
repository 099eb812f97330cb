package com.framework.ui.util;

import com.install4j.runtime.util.VersionCheck;

/**
 * Compares version numbers part by part, as if their parts were padded to the same width.
 */
public class Padder {
    /**
     * True when the upper version is empty or not lower than the lower one: "1.8" and "11" are
     * ordered, "11" and "1.8" are not.
     */
    public static boolean isOrdered(String lower, String upper) {
        return upper.trim().isEmpty() || VersionCheck.checkCompatible(lower, upper);
    }
}
