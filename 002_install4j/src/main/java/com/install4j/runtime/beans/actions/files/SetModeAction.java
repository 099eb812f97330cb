/*
 * Adds a mode string, empty by default, and a FileTarget choice, null by default, to the
 * AbstractFileAction settings.
 */
package com.install4j.runtime.beans.actions.files;

public class SetModeAction extends AbstractFileAction {
    /**
     * Three targets: files and directories together, files alone, or directories alone.
     */
    public enum FileTarget {
        FILES_AND_DIRECTORIES, FILES, DIRECTORIES
    }

    private String mode = "";
    private FileTarget fileTarget;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public FileTarget getFileTarget() {
        return fileTarget;
    }

    public void setFileTarget(FileTarget fileTarget) {
        this.fileTarget = fileTarget;
    }
}
