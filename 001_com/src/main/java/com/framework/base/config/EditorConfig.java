package com.framework.base.config;

/**
 * The user's settings of the text editors, kept in the IDE's settings.
 */
public class EditorConfig {
}
