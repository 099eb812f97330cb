package com.framework.config.selection.api;

/**
 * Offers the configurations to choose from and the place the choice is kept.
 */
public interface ConfigProvider<T> {
    ConfigFactory<T> getConfigFactory();

    ConfigHandler<T> getConfigHandler();
}
