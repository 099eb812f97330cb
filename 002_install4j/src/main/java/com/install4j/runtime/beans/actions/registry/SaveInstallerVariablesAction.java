/*
 * Holds a package name, a write target and a list of variable names for saving variables to
 * preferences.
 */
package com.install4j.runtime.beans.actions.registry;

public class SaveInstallerVariablesAction extends PreferencesAction {
    /**
     * SetPreferenceKeyAction also uses this enum and shares these two choices.
     */
    public enum PreferenceWriteType {
        USER, SYSTEM
    }

    private String packageName = "";
    private PreferenceWriteType preferenceWriteType;
    /**
     * Null until set; the setter keeps the caller's array and the getter returns that same array,
     * so later changes to it show through.
     */
    private String[] installerVariables;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public PreferenceWriteType getPreferenceWriteType() {
        return preferenceWriteType;
    }

    public void setPreferenceWriteType(PreferenceWriteType preferenceWriteType) {
        this.preferenceWriteType = preferenceWriteType;
    }

    public String[] getInstallerVariables() {
        return installerVariables;
    }

    public void setInstallerVariables(String[] installerVariables) {
        this.installerVariables = installerVariables;
    }
}
