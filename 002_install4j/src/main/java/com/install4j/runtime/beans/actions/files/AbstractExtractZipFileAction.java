/*
 * Abstract JavaBean that holds the settings shared by ZIP extraction actions and has no logic of
 * its own. Each property is a private field with a getter and setter pair named by the JavaBeans
 * pattern. Subclasses such as ExtractZipFileAction and InstallExternalZipFileAction add their own
 * properties on top.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractExtractZipFileAction extends SystemInstallOrUninstallAction {
    private File zipFile;
    private ScriptProperty fileFilter;
    private File destinationDirectory;
    private boolean showProgress;
    /**
     * Both mode strings start empty rather than null, whereas the File and ScriptProperty fields
     * start null until set.
     */
    private String mode = "";
    private String dirMode = "";

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public ScriptProperty getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(ScriptProperty fileFilter) {
        this.fileFilter = fileFilter;
    }

    public File getDestinationDirectory() {
        return destinationDirectory;
    }

    public void setDestinationDirectory(File destinationDirectory) {
        this.destinationDirectory = destinationDirectory;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDirMode() {
        return dirMode;
    }

    public void setDirMode(String dirMode) {
        this.dirMode = dirMode;
    }
}
