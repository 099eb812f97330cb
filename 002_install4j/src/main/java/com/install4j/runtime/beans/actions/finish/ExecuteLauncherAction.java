/*
 * Bean holding a launcher id, empty by default, and an argument array that is null by default and
 * is stored and returned without copying.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class ExecuteLauncherAction extends SystemInstallOrUninstallAction {
    private String launcherId = "";
    private String[] arguments;

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }
}
