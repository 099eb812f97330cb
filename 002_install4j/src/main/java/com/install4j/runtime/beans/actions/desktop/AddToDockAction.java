/*
 * Stores a single executable File, which is null until set and returned exactly as stored; there
 * is no other state or logic.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class AddToDockAction extends SystemInstallOrUninstallAction {
    private File executable;

    public File getExecutable() {
        return executable;
    }

    public void setExecutable(File executable) {
        this.executable = executable;
    }
}
