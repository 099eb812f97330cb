/*
 * Holds the settings of a YAML modification as plain bean properties, each field with a getter and
 * a setter that store and return it unchanged, with no checks and no other logic. Defaults are an
 * empty path, SET_VALUES, TEXT, empty value text and variable name, logging on and both other
 * flags off; files stays null until setFiles is called.
 */
package com.install4j.extensions.yaml;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class ModifyYamlPathAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set, so a reader must handle the unset case.
     */
    private File[] files;
    private String path = "";
    private YamlModificationType modificationType = YamlModificationType.SET_VALUES;
    /**
     * Holds TEXT or VARIABLE; valueText and valueVariableName are both kept whichever is chosen.
     */
    private YamlValueSource valueSource = YamlValueSource.TEXT;
    private String valueText = "";
    private String valueVariableName = "";
    private boolean overlayInstallerVariables;
    private boolean logReplacement = true;
    private boolean failIfNoReplacement;

    public File[] getFiles() {
        return files;
    }

    /**
     * Stores the caller's array reference itself, and getFiles returns that same array, so later
     * changes to its elements show through here.
     */
    public void setFiles(File[] files) {
        this.files = files;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public YamlModificationType getModificationType() {
        return modificationType;
    }

    public void setModificationType(YamlModificationType modificationType) {
        this.modificationType = modificationType;
    }

    public YamlValueSource getValueSource() {
        return valueSource;
    }

    public void setValueSource(YamlValueSource valueSource) {
        this.valueSource = valueSource;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public String getValueVariableName() {
        return valueVariableName;
    }

    public void setValueVariableName(String valueVariableName) {
        this.valueVariableName = valueVariableName;
    }

    public boolean isOverlayInstallerVariables() {
        return overlayInstallerVariables;
    }

    public void setOverlayInstallerVariables(boolean overlayInstallerVariables) {
        this.overlayInstallerVariables = overlayInstallerVariables;
    }

    public boolean isLogReplacement() {
        return logReplacement;
    }

    public void setLogReplacement(boolean logReplacement) {
        this.logReplacement = logReplacement;
    }

    public boolean isFailIfNoReplacement() {
        return failIfNoReplacement;
    }

    public void setFailIfNoReplacement(boolean failIfNoReplacement) {
        this.failIfNoReplacement = failIfNoReplacement;
    }
}
