package com.install4j.compiler.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results kept between builds in one session, keyed by what they were made from.
 */
public abstract class SessionCache {
    private final Map<Object, Object> entries = new ConcurrentHashMap<>();

    public void clear() {
        entries.clear();
    }
}
