package com.install4j.api.screens;

/**
 * A screen of an installer or a custom application.
 */
public interface InstallerScreen extends Screen {
}
