/*
 * Holds package, key and value strings, all starting empty, plus a write target for setting one
 * preference key; the accessors store values unchanged.
 */
package com.install4j.runtime.beans.actions.registry;

public class SetPreferenceKeyAction extends PreferencesAction {
    private String packageName = "";
    private String key = "";
    private String value = "";
    /**
     * Typed by the enum nested in SaveInstallerVariablesAction and null until set, so no USER or
     * SYSTEM default applies here.
     */
    private SaveInstallerVariablesAction.PreferenceWriteType preferenceWriteType;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SaveInstallerVariablesAction.PreferenceWriteType getPreferenceWriteType() {
        return preferenceWriteType;
    }

    public void setPreferenceWriteType(SaveInstallerVariablesAction.PreferenceWriteType preferenceWriteType) {
        this.preferenceWriteType = preferenceWriteType;
    }
}
