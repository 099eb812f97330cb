package com.install4j.config.beans;

import java.util.List;

/**
 * A config whose children are nested below it, such as a layout group of form components.
 */
public interface NestedConfigGroup {
    List<BeanConfig> getChildConfigs();
}
