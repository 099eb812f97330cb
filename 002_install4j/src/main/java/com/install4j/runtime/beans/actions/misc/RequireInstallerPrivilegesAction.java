/*
 * Holds one flag, failIfNotObtained, which defaults to false; everything else comes from
 * SystemInstallOrUninstallAction.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class RequireInstallerPrivilegesAction extends SystemInstallOrUninstallAction {
    private boolean failIfNotObtained;

    public boolean isFailIfNotObtained() {
        return failIfNotObtained;
    }

    public void setFailIfNotObtained(boolean failIfNotObtained) {
        this.failIfNotObtained = failIfNotObtained;
    }
}
