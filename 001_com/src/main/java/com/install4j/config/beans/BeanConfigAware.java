package com.install4j.config.beans;

/**
 * Implemented by BeanInfos and their helpers that need the config of the bean they work on. The
 * IDE sets the config just before it calls them, because one BeanInfo serves all beans of a class.
 */
public interface BeanConfigAware {
    void setBeanConfig(BeanConfig beanConfig);
}
