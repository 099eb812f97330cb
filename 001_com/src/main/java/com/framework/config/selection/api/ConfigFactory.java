package com.framework.config.selection.api;

import java.util.List;

/**
 * The configurations the IDE knows, which a project may choose from.
 */
public interface ConfigFactory<T> {
    List<T> getConfigs();
}
