/*
 * Adds one array of key names to AbstractPropertiesFileAction; it is null until set and held by
 * reference.
 */
package com.install4j.runtime.beans.actions.properties;

public class RemovePropertiesAction extends AbstractPropertiesFileAction {
    private String[] keyNames;

    public String[] getKeyNames() {
        return keyNames;
    }

    public void setKeyNames(String[] keyNames) {
        this.keyNames = keyNames;
    }
}
