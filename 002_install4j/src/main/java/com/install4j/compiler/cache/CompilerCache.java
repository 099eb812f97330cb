package com.install4j.compiler.cache;

/**
 * Results kept between builds in one session, keyed by what they were made from.
 */
public class CompilerCache extends SessionCache {
    private static final CompilerCache INSTANCE = new CompilerCache();

    public static CompilerCache getInstance() {
        return INSTANCE;
    }
}
