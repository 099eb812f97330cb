/*
 * Bean holding a File, a link path kept as a String, and two flags for a symbolic-link step. It
 * has no logic of its own.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class CreateSymlinkAction extends SystemInstallOrUninstallAction {
    private File file;
    private String linkFile = "";
    /**
     * removeOnUninstall is the only flag here that starts true; executeOnWindows starts false and
     * linkFile starts empty.
     */
    private boolean removeOnUninstall = true;
    private boolean executeOnWindows;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getLinkFile() {
        return linkFile;
    }

    public void setLinkFile(String linkFile) {
        this.linkFile = linkFile;
    }

    public boolean isRemoveOnUninstall() {
        return removeOnUninstall;
    }

    public void setRemoveOnUninstall(boolean removeOnUninstall) {
        this.removeOnUninstall = removeOnUninstall;
    }

    public boolean isExecuteOnWindows() {
        return executeOnWindows;
    }

    public void setExecuteOnWindows(boolean executeOnWindows) {
        this.executeOnWindows = executeOnWindows;
    }
}
