package com.framework.editing.config;

/**
 * Applies the editor settings to an editor.
 */
public interface ConfigHandler {
}
