/*
 * Holds the settings of an installation directory chooser form component: boolean switches named
 * for disk space, directory and writability checks, a manual entry flag, a validation script and a
 * standard validation flag. The class runs no checks itself. Each method reads or writes a single
 * field and nothing more.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class InstallationDirectoryChooserComponent extends LeadingLabelComponent {
    /**
     * Every boolean here defaults to false, so a new instance has every switch off until a setter
     * changes it.
     */
    private boolean checkFreeSpace;
    /**
     * showRequiredDiskSpace and showFreeDiskSpace are independent of checkFreeSpace here, so
     * setting one does not change the others.
     */
    private boolean showRequiredDiskSpace;
    private boolean showFreeDiskSpace;
    private boolean suggestAppDir;
    private boolean existingDirWarning;
    private boolean validateApplicationId;
    private boolean checkWritable;
    /**
     * Stored on its own and not tied to checkWritable by any code here, so the two can be set in
     * any combination.
     */
    private boolean noWritableCheckIfInstallingForAllUsers;
    /**
     * DirectoryChooserComponent has a switch with the same name, but each class holds its own
     * field and no base class shares it.
     */
    private boolean allowSpacesOnUnix;
    private boolean manualEntryAllowed;
    /**
     * Null until it is set. standardValidation is a separate flag, so a script and the standard
     * validation can both be enabled.
     */
    private ScriptProperty validationScript;
    private boolean standardValidation;

    public boolean isCheckFreeSpace() {
        return checkFreeSpace;
    }

    public void setCheckFreeSpace(boolean checkFreeSpace) {
        this.checkFreeSpace = checkFreeSpace;
    }

    public boolean isShowRequiredDiskSpace() {
        return showRequiredDiskSpace;
    }

    public void setShowRequiredDiskSpace(boolean showRequiredDiskSpace) {
        this.showRequiredDiskSpace = showRequiredDiskSpace;
    }

    public boolean isShowFreeDiskSpace() {
        return showFreeDiskSpace;
    }

    public void setShowFreeDiskSpace(boolean showFreeDiskSpace) {
        this.showFreeDiskSpace = showFreeDiskSpace;
    }

    public boolean isSuggestAppDir() {
        return suggestAppDir;
    }

    public void setSuggestAppDir(boolean suggestAppDir) {
        this.suggestAppDir = suggestAppDir;
    }

    public boolean isExistingDirWarning() {
        return existingDirWarning;
    }

    public void setExistingDirWarning(boolean existingDirWarning) {
        this.existingDirWarning = existingDirWarning;
    }

    public boolean isValidateApplicationId() {
        return validateApplicationId;
    }

    public void setValidateApplicationId(boolean validateApplicationId) {
        this.validateApplicationId = validateApplicationId;
    }

    public boolean isCheckWritable() {
        return checkWritable;
    }

    public void setCheckWritable(boolean checkWritable) {
        this.checkWritable = checkWritable;
    }

    public boolean isNoWritableCheckIfInstallingForAllUsers() {
        return noWritableCheckIfInstallingForAllUsers;
    }

    public void setNoWritableCheckIfInstallingForAllUsers(boolean noWritableCheckIfInstallingForAllUsers) {
        this.noWritableCheckIfInstallingForAllUsers = noWritableCheckIfInstallingForAllUsers;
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
}
