/*
 * Abstract bean holding a launcher id, empty by default, that AddVmOptionsAction inherits
 * alongside its option array.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public abstract class AbstractModifyVmOptionsAction extends SystemInstallOrUninstallAction {
    private String launcherId = "";

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }
}
