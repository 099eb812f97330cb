/*
 * Holds a package name and a read order for loading variables from preferences; the name starts
 * empty and the order is null until set.
 */
package com.install4j.runtime.beans.actions.registry;

public class LoadInstallerVariablesAction extends PreferencesAction {
    /**
     * ReadPreferenceKeyAction also uses this enum, so changing these constants changes both
     * actions.
     */
    public enum PreferenceReadType {
        USER_THEN_SYSTEM, USER, SYSTEM
    }

    private String packageName = "";
    private PreferenceReadType preferenceReadType;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public PreferenceReadType getPreferenceReadType() {
        return preferenceReadType;
    }

    public void setPreferenceReadType(PreferenceReadType preferenceReadType) {
        this.preferenceReadType = preferenceReadType;
    }
}
