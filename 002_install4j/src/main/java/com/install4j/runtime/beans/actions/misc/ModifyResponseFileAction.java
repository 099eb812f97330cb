/*
 * Extends AbstractWriteResponseFileAction with one boolean, addVariables, which defaults to false.
 */
package com.install4j.runtime.beans.actions.misc;

public class ModifyResponseFileAction extends AbstractWriteResponseFileAction {
    private boolean addVariables;

    public boolean isAddVariables() {
        return addVariables;
    }

    public void setAddVariables(boolean addVariables) {
        this.addVariables = addVariables;
    }
}
