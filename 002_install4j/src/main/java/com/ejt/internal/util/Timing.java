package com.ejt.internal.util;

/**
 * Start-up timing: with the system property "timing" set to true, each step is printed with the
 * milliseconds since the first step.
 */
public class Timing {
    private static long start;

    public static synchronized void log(String step) {
        long now = System.currentTimeMillis();
        if (start == 0) {
            start = now;
        }
        if (Boolean.getBoolean("timing")) {
            System.out.println("[" + (now - start) + " ms] " + step);
        }
    }
}
