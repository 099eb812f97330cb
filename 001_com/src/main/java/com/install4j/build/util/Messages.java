package com.install4j.build.util;

/**
 * Texts of the build log.
 */
public class Messages {
    /**
     * Returns the message as it is written to the build log.
     */
    public static String format(String message) {
        return message;
    }
}
