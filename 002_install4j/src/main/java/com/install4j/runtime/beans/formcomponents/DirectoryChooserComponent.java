/*
 * Holds the settings of a directory chooser form component: a variable name, an initial path,
 * description texts, and boolean switches and a validation script named for how input is entered
 * and checked. The class applies none of these rules itself. Every method reads or writes exactly
 * one field, so the meaning of the flags rests with the code that reads them.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class DirectoryChooserComponent extends LeadingLabelComponent {
    /**
     * All four string properties start as empty strings rather than null, so reading one before
     * any setter is called never yields null.
     */
    private String variableName = "";
    private String initialFile = "";
    private String directoryDescription = "";
    private String standardDirectoryName = "";
    /**
     * Each boolean switch in this class defaults to false when it is never set.
     */
    private boolean nextOnEnter;
    private boolean allowSpacesOnUnix;
    private boolean manualEntryAllowed;
    /**
     * Has no default and stays null until it is set. standardValidation is a separate flag, so a
     * script and standard validation can both be switched on at once.
     */
    private ScriptProperty validationScript;
    private boolean standardValidation;
    private boolean allowEmpty;
    private boolean onlyWritable;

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

    public String getDirectoryDescription() {
        return directoryDescription;
    }

    public void setDirectoryDescription(String directoryDescription) {
        this.directoryDescription = directoryDescription;
    }

    public String getStandardDirectoryName() {
        return standardDirectoryName;
    }

    public void setStandardDirectoryName(String standardDirectoryName) {
        this.standardDirectoryName = standardDirectoryName;
    }

    public boolean isNextOnEnter() {
        return nextOnEnter;
    }

    public void setNextOnEnter(boolean nextOnEnter) {
        this.nextOnEnter = nextOnEnter;
    }

    public boolean isAllowSpacesOnUnix() {
        return allowSpacesOnUnix;
    }

    public void setAllowSpacesOnUnix(boolean allowSpacesOnUnix) {
        this.allowSpacesOnUnix = allowSpacesOnUnix;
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

    public boolean isStandardValidation() {
        return standardValidation;
    }

    public void setStandardValidation(boolean standardValidation) {
        this.standardValidation = standardValidation;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public boolean isOnlyWritable() {
        return onlyWritable;
    }

    public void setOnlyWritable(boolean onlyWritable) {
        this.onlyWritable = onlyWritable;
    }
}
