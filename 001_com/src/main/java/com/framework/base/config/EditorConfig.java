package com.framework.base.config;

import java.util.Properties;

/**
 * The user's settings of the text editors, kept in the IDE's settings.
 */
public class EditorConfig {
    private final Properties keyMap = new Properties();

    /**
     * The keys bound to the editor actions: action name to key stroke, in the form of
     * KeyStroke.getKeyStroke(String).
     */
    public Properties getKeyMap() {
        return keyMap;
    }
}
