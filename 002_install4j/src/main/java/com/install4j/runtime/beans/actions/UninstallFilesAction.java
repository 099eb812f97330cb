/*
 * Carries no state of its own; all behaviour comes from SystemInstallOrUninstallAction.
 */
package com.install4j.runtime.beans.actions;

public class UninstallFilesAction extends SystemInstallOrUninstallAction {
}
