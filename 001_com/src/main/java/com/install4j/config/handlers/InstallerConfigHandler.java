package com.install4j.config.handlers;

import com.framework.editing.config.ConfigHandler;

/**
 * Applies the editor settings to the editors of installer texts.
 */
public class InstallerConfigHandler implements ConfigHandler {
}
