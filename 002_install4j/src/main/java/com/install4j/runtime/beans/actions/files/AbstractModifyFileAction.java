/*
 * Empty abstract base that adds no fields or methods to SystemInstallOrUninstallAction.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public abstract class AbstractModifyFileAction extends SystemInstallOrUninstallAction {
}
