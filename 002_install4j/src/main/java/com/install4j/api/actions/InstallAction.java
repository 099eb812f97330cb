package com.install4j.api.actions;

/**
 * An action that runs in the installer.
 */
public interface InstallAction extends Action {
}
