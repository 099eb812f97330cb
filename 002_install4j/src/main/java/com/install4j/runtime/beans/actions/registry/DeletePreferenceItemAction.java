/*
 * Holds the settings for deleting a preference entry: package name and key strings that both start
 * empty, a choice between deleting one key or a whole node, and an only-if-empty flag that starts
 * false.
 */
package com.install4j.runtime.beans.actions.registry;

public class DeletePreferenceItemAction extends PreferencesAction {
    public enum PreferenceDeleteType {
        KEY, NODE
    }

    private String packageName = "";
    private String key = "";
    /**
     * It has no initializer, so this reads null until a setter runs; nothing here falls back to
     * KEY or NODE.
     */
    private PreferenceDeleteType preferenceDeleteType;
    private boolean onlyIfEmpty;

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

    public PreferenceDeleteType getPreferenceDeleteType() {
        return preferenceDeleteType;
    }

    public void setPreferenceDeleteType(PreferenceDeleteType preferenceDeleteType) {
        this.preferenceDeleteType = preferenceDeleteType;
    }

    public boolean isOnlyIfEmpty() {
        return onlyIfEmpty;
    }

    public void setOnlyIfEmpty(boolean onlyIfEmpty) {
        this.onlyIfEmpty = onlyIfEmpty;
    }
}
