package com.install4j.api.actions;

/**
 * An action of the uninstaller.
 */
public interface UninstallAction extends Action {
}
