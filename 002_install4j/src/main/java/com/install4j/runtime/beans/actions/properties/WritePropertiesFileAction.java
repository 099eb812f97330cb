/*
 * Adds settings for writing properties: a line separator, merge and update flags, a source choice
 * and a sort mode. The source can be direct definitions, an ExternalFile or a variable name. All
 * three source fields are stored side by side regardless of propertiesSource, and nothing here
 * clears the ones not selected.
 */
package com.install4j.runtime.beans.actions.properties;

import com.install4j.api.beans.ExternalFile;

public class WritePropertiesFileAction extends AbstractPropertiesFileAction {
    /**
     * The lineSeparator field has no initializer, so it is null rather than PLATFORM until set.
     */
    public enum LineSeparator {
        PLATFORM, LF, CRLF
    }

    /**
     * Likewise, propertiesSortMode starts null, not NONE.
     */
    public enum PropertiesSortMode {
        NONE, ALPHABETICAL
    }

    private LineSeparator lineSeparator;
    /**
     * merge and updateExistingKeys default to true; updateExistingComments and
     * replaceInstallerVariables default to false.
     */
    private boolean merge = true;
    private boolean updateExistingKeys = true;
    private boolean updateExistingComments;
    /**
     * Defaults to DIRECT. With that default, sourceFile stays null and sourceVariableName stays
     * empty unless set.
     */
    private PropertiesSource propertiesSource = PropertiesSource.DIRECT;
    private String sourcePropertyDefinitions = "";
    /**
     * Null until set, unlike the two string sources, which start empty.
     */
    private ExternalFile sourceFile;
    private String sourceVariableName = "";
    private boolean replaceInstallerVariables;
    private PropertiesSortMode propertiesSortMode;

    public LineSeparator getLineSeparator() {
        return lineSeparator;
    }

    public void setLineSeparator(LineSeparator lineSeparator) {
        this.lineSeparator = lineSeparator;
    }

    public boolean isMerge() {
        return merge;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    public boolean isUpdateExistingKeys() {
        return updateExistingKeys;
    }

    public void setUpdateExistingKeys(boolean updateExistingKeys) {
        this.updateExistingKeys = updateExistingKeys;
    }

    public boolean isUpdateExistingComments() {
        return updateExistingComments;
    }

    public void setUpdateExistingComments(boolean updateExistingComments) {
        this.updateExistingComments = updateExistingComments;
    }

    public PropertiesSource getPropertiesSource() {
        return propertiesSource;
    }

    public void setPropertiesSource(PropertiesSource propertiesSource) {
        this.propertiesSource = propertiesSource;
    }

    public String getSourcePropertyDefinitions() {
        return sourcePropertyDefinitions;
    }

    public void setSourcePropertyDefinitions(String sourcePropertyDefinitions) {
        this.sourcePropertyDefinitions = sourcePropertyDefinitions;
    }

    public ExternalFile getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(ExternalFile sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getSourceVariableName() {
        return sourceVariableName;
    }

    public void setSourceVariableName(String sourceVariableName) {
        this.sourceVariableName = sourceVariableName;
    }

    public boolean isReplaceInstallerVariables() {
        return replaceInstallerVariables;
    }

    public void setReplaceInstallerVariables(boolean replaceInstallerVariables) {
        this.replaceInstallerVariables = replaceInstallerVariables;
    }

    public PropertiesSortMode getPropertiesSortMode() {
        return propertiesSortMode;
    }

    public void setPropertiesSortMode(PropertiesSortMode propertiesSortMode) {
        this.propertiesSortMode = propertiesSortMode;
    }
}
