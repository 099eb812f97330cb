package com.framework.config.selection.api;

/**
 * Keeps the name of the configuration a project chose, empty for none.
 */
public interface ConfigHandler<T> {
    String getSelectedConfig();

    void setSelectedConfig(String name);

    /**
     * The view that shows the choice.
     */
    void setOwner(ConfigProvider<T> owner);
}
