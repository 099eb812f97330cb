/*
 * Holds the settings for writing one YAML file as plain bean properties with getters and setters
 * and no other logic; logReplacement starts true, valueSource starts as TEXT, the strings start
 * empty and file starts null.
 */
package com.install4j.extensions.yaml;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class WriteYamlFileAction extends SystemInstallOrUninstallAction {
    /**
     * Null until setFile is called; the setter accepts null or any File without checking that it
     * exists.
     */
    private File file;
    private boolean reformat;
    private YamlValueSource valueSource = YamlValueSource.TEXT;
    private String valueText = "";
    private String valueVariableName = "";
    /**
     * Defaults to true, unlike reformat, which starts false.
     */
    private boolean logReplacement = true;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isReformat() {
        return reformat;
    }

    public void setReformat(boolean reformat) {
        this.reformat = reformat;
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

    public boolean isLogReplacement() {
        return logReplacement;
    }

    public void setLogReplacement(boolean logReplacement) {
        this.logReplacement = logReplacement;
    }
}
