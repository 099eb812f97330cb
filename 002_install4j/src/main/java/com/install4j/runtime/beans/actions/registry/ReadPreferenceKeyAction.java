/*
 * Holds the settings for reading one preference key into a variable: package, key, variable name,
 * an optional default value and a read order. The accessors are plain and check nothing.
 */
package com.install4j.runtime.beans.actions.registry;

public class ReadPreferenceKeyAction extends PreferencesAction {
    private String packageName = "";
    private String key = "";
    /**
     * Starts false and is set independently of defaultValue, which starts as the empty string
     * whatever this flag holds.
     */
    private boolean useDefault;
    private String defaultValue = "";
    /**
     * Typed by the enum nested in LoadInstallerVariablesAction, so both actions share its three
     * choices; null until set.
     */
    private LoadInstallerVariablesAction.PreferenceReadType preferenceReadType;
    private String variableName = "";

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

    public boolean isUseDefault() {
        return useDefault;
    }

    public void setUseDefault(boolean useDefault) {
        this.useDefault = useDefault;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public LoadInstallerVariablesAction.PreferenceReadType getPreferenceReadType() {
        return preferenceReadType;
    }

    public void setPreferenceReadType(LoadInstallerVariablesAction.PreferenceReadType preferenceReadType) {
        this.preferenceReadType = preferenceReadType;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
