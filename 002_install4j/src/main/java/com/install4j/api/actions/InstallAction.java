package com.install4j.api.actions;

/**
 * An action of an installer or a custom application.
 */
public interface InstallAction extends Action {
}
