/*
 * Holds three bean properties for a read action, each with a getter and setter: a file, a JSON
 * path and a variable name. The class adds no other behavior to SystemInstallOrUninstallAction.
 */
package com.install4j.extensions.json;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractJsonReadAction extends SystemInstallOrUninstallAction {
    private File file;
    /**
     * Starts as an empty string, not null, as does the variable name; the file starts null.
     */
    private String jsonPath = "";
    private String variableName = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
