/*
 * A lazily created singleton that connects the framework's ConfigProvider calls to the global
 * configuration. Editor settings are stored in and loaded from GlobalConfig, and every handler
 * request builds a new InstallerConfigHandler.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.config.EditorConfig;
import com.framework.editing.config.ConfigHandler;
import com.framework.editing.config.ConfigProvider;
import com.install4j.config.GlobalConfig;
import com.install4j.config.handlers.InstallerConfigHandler;

public class ConfigBridge implements ConfigProvider {
    private static ConfigBridge instance;

    public static ConfigBridge getInstance() {
        if (instance == null) {
            instance = new ConfigBridge();
        }
        return instance;
    }

    private ConfigBridge() {
    }

    @Override
    public void storeConfig(EditorConfig config) {
        GlobalConfig.getInstance().setEditorConfig(config);
    }

    @Override
    public EditorConfig loadConfig() {
        return GlobalConfig.getInstance().getEditorConfig();
    }

    @Override
    public ConfigHandler createConfigHandler() {
        // Nothing is cached; each call returns a fresh handler.
        return new InstallerConfigHandler();
    }
}
