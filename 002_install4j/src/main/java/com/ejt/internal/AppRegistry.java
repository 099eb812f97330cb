/*
 * Keeps a process-wide list of registered hooks behind one class lock. getAll returns a new list
 * of the hooks that are instances of the type, in registration order, and reset empties the
 * registry.
 */
package com.ejt.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks the application registers at start-up, looked up by type.
 */
public class AppRegistry {
    private static final List<Object> HOOKS = new ArrayList<>();

    public static synchronized void register(Object hook) {
        HOOKS.add(hook);
    }

    public static synchronized <T> List<T> getAll(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object hook : HOOKS) {
            if (type.isInstance(hook)) {
                result.add(type.cast(hook));
            }
        }
        return result;
    }

    public static synchronized void reset() {
        HOOKS.clear();
    }
}
