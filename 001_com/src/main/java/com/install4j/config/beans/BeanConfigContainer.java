package com.install4j.config.beans;

import java.util.List;

/**
 * A config that holds other bean configs, such as a group of actions or screens.
 */
public interface BeanConfigContainer {
    List<BeanConfig> getBeanConfigs();
}
