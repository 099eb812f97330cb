package com.install4j.jdk;

/**
 * The JDK release providers and their release lists.
 */
public class JdkManager {
    /**
     * Forgets the release lists fetched so far.
     */
    public static void reset() {
    }
}
