package com.install4j.api.screens;

/**
 * A screen of the installer.
 */
public interface InstallerScreen extends Screen {
}
