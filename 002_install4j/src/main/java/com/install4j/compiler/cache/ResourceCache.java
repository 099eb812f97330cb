package com.install4j.compiler.cache;

/**
 * Results kept between builds in one session, keyed by what they were made from.
 */
public class ResourceCache extends SessionCache {
    private static final ResourceCache INSTANCE = new ResourceCache();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }
}
