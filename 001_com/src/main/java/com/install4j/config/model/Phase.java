package com.install4j.config.model;

/**
 * The installer application a bean belongs to: a custom application, the installer or the
 * uninstaller.
 */
public enum Phase {
    CUSTOM, INSTALL, UNINSTALL
}
