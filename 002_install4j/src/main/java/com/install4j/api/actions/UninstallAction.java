package com.install4j.api.actions;

/**
 * An action that runs in the uninstaller.
 */
public interface UninstallAction extends Action {
}
