/*
 * Holds the settings of a file chooser form component: a variable name, an initial file, a file
 * filter given by a name and a list of extensions, a manual entry flag and a validation script.
 * Each accessor touches only its own field.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class FileChooserComponent extends LeadingLabelComponent {
    private String variableName = "";
    private String initialFile = "";
    /**
     * This is only a flag: fileFilterName and filteredExtensions keep their values whether it is
     * true or false.
     */
    private boolean useFileFilter;
    private String fileFilterName = "";
    /**
     * Starts as an empty array, not null. The getter returns this very array and the setter keeps
     * the caller's array, so edits made on either side are shared.
     */
    private String[] filteredExtensions = new String[0];
    private boolean manualEntryAllowed;
    private ScriptProperty validationScript;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getInitialFile() {
        return initialFile;
    }

    public void setInitialFile(String initialFile) {
        this.initialFile = initialFile;
    }

    public boolean isUseFileFilter() {
        return useFileFilter;
    }

    public void setUseFileFilter(boolean useFileFilter) {
        this.useFileFilter = useFileFilter;
    }

    public String getFileFilterName() {
        return fileFilterName;
    }

    public void setFileFilterName(String fileFilterName) {
        this.fileFilterName = fileFilterName;
    }

    public String[] getFilteredExtensions() {
        return filteredExtensions;
    }

    public void setFilteredExtensions(String[] filteredExtensions) {
        this.filteredExtensions = filteredExtensions;
    }

    public boolean isManualEntryAllowed() {
        return manualEntryAllowed;
    }

    public void setManualEntryAllowed(boolean manualEntryAllowed) {
        this.manualEntryAllowed = manualEntryAllowed;
    }

    public ScriptProperty getValidationScript() {
        return validationScript;
    }

    public void setValidationScript(ScriptProperty validationScript) {
        this.validationScript = validationScript;
    }
}
