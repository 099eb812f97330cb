package com.framework.editing.config;

import com.framework.base.config.EditorConfig;

/**
 * Where the text editors keep their settings.
 */
public interface ConfigProvider {
    void storeConfig(EditorConfig config);

    EditorConfig loadConfig();

    ConfigHandler createConfigHandler();
}
