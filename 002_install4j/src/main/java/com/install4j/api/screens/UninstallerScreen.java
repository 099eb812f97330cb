package com.install4j.api.screens;

/**
 * A screen of the uninstaller.
 */
public interface UninstallerScreen extends Screen {
}
