/*
 * Holds the settings of a file installation step beyond those AbstractInstallFilesAction keeps: a
 * size calculator script and four switches. Each one is read and written through a plain getter
 * and setter pair, with no checks or side effects. Three switches start out true and
 * saveDownloadedFiles starts out false, so a fresh instance validates the application id, checks
 * free space and installs the runtime unless one of these is turned off.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beans.ScriptProperty;

public class InstallFilesAction extends AbstractInstallFilesAction {
    /**
     * Null until a script is set; the getter returns whatever was stored, null included.
     */
    private ScriptProperty sizeCalculatorScript;
    private boolean validateApplicationId = true;
    private boolean checkFreeSpace = true;
    private boolean installRuntime = true;
    private boolean saveDownloadedFiles;

    public ScriptProperty getSizeCalculatorScript() {
        return sizeCalculatorScript;
    }

    public void setSizeCalculatorScript(ScriptProperty sizeCalculatorScript) {
        this.sizeCalculatorScript = sizeCalculatorScript;
    }

    public boolean isValidateApplicationId() {
        return validateApplicationId;
    }

    public void setValidateApplicationId(boolean validateApplicationId) {
        this.validateApplicationId = validateApplicationId;
    }

    public boolean isCheckFreeSpace() {
        return checkFreeSpace;
    }

    public void setCheckFreeSpace(boolean checkFreeSpace) {
        this.checkFreeSpace = checkFreeSpace;
    }

    public boolean isInstallRuntime() {
        return installRuntime;
    }

    public void setInstallRuntime(boolean installRuntime) {
        this.installRuntime = installRuntime;
    }

    public boolean isSaveDownloadedFiles() {
        return saveDownloadedFiles;
    }

    public void setSaveDownloadedFiles(boolean saveDownloadedFiles) {
        this.saveDownloadedFiles = saveDownloadedFiles;
    }
}
