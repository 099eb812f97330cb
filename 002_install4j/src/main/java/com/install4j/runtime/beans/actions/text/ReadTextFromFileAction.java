/*
 * Holds the settings for reading a text file into a variable: the file, which is null until set;
 * an encoding and a variable name, both starting empty; and an array flag.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class ReadTextFromFileAction extends SystemInstallOrUninstallAction {
    private File file;
    private String encoding = "";
    private String variableName = "";
    /**
     * Starts false and is not tied to variableName, which is stored separately.
     */
    private boolean saveAsArray;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isSaveAsArray() {
        return saveAsArray;
    }

    public void setSaveAsArray(boolean saveAsArray) {
        this.saveAsArray = saveAsArray;
    }
}
