package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;

/**
 * A bean config without children of its own: an action or a form component.
 */
public abstract class LeafBeanConfig extends BeanConfig {
    protected LeafBeanConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }
}
