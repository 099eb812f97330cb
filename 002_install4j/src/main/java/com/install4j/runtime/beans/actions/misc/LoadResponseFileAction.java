/*
 * Mutable bean with four settings for loading a response file: the file, variable names to
 * exclude, an overwrite strategy and a registration flag. Each getter returns its field directly,
 * and each setter stores its argument without checks.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class LoadResponseFileAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set; no default path is supplied.
     */
    private File file;
    private String[] excludedVariables;
    /**
     * Defaults to ON, the first of OverwriteStrategy's three constants.
     */
    private OverwriteStrategy overwriteStrategy = OverwriteStrategy.ON;
    private boolean registerForResponseFile;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String[] getExcludedVariables() {
        return excludedVariables;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show through
     * getExcludedVariables; null is accepted.
     */
    public void setExcludedVariables(String[] excludedVariables) {
        this.excludedVariables = excludedVariables;
    }

    public OverwriteStrategy getOverwriteStrategy() {
        return overwriteStrategy;
    }

    public void setOverwriteStrategy(OverwriteStrategy overwriteStrategy) {
        this.overwriteStrategy = overwriteStrategy;
    }

    public boolean isRegisterForResponseFile() {
        return registerForResponseFile;
    }

    public void setRegisterForResponseFile(boolean registerForResponseFile) {
        this.registerForResponseFile = registerForResponseFile;
    }
}
