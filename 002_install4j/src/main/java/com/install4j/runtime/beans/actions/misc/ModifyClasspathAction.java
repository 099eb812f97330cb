/*
 * Adds an array of entries and a ModifyStringType mode to AbstractModifyVmOptionsAction, with
 * APPEND as the default mode.
 */
package com.install4j.runtime.beans.actions.misc;

public class ModifyClasspathAction extends AbstractModifyVmOptionsAction {
    /**
     * Null until setEntries is called; the array is held by reference, not copied.
     */
    private String[] entries;
    private ModifyStringType type = ModifyStringType.APPEND;

    public String[] getEntries() {
        return entries;
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
    }

    public ModifyStringType getType() {
        return type;
    }

    public void setType(ModifyStringType type) {
        this.type = type;
    }
}
