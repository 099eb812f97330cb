package com.install4j.config.beans;

import java.util.List;

/**
 * A config with two lists of nested bean configs, visited primary ones first.
 */
public interface NestedConfig {
    List<? extends BeanConfig> getPrimaryChildren();

    List<? extends BeanConfig> getSecondaryChildren();
}
