package com.common.config;

/**
 * The owner of a configuration object: it expands variables in configured values and takes note of
 * changes. The project is the root context.
 */
public interface ConfigContext {
    /**
     * Returns the value with its variables expanded.
     */
    String expandValue(String value);

    /**
     * Marks the configuration as modified.
     */
    void markModified();
}
