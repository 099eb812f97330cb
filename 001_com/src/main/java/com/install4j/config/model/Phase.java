package com.install4j.config.model;

/**
 * When a bean runs: in the installer, in the uninstaller, or in a custom application.
 */
public enum Phase {
    CUSTOM, INSTALL, UNINSTALL
}
