/*
 * Bean with a single File property, null until set, and no logic of its own.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class ShowFileAction extends SystemInstallOrUninstallAction {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
