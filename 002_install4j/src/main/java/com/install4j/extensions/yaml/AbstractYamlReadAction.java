/*
 * Holds three bean properties for a read action, each with a getter and setter: a file, a YAML
 * path and a variable name. The class adds no other behavior to SystemInstallOrUninstallAction.
 */
package com.install4j.extensions.yaml;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractYamlReadAction extends SystemInstallOrUninstallAction {
    private File file;
    /**
     * Starts as an empty string, not null, as does the variable name; the file starts null.
     */
    private String path = "";
    private String variableName = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
