/*
 * Adds one flag, ignoreMissing, starting false, to the text-file settings.
 */
package com.install4j.runtime.beans.actions.text;

public class ReplaceInstallerVariablesAction extends AbstractModifyTextFileAction {
    private boolean ignoreMissing;

    public boolean isIgnoreMissing() {
        return ignoreMissing;
    }

    public void setIgnoreMissing(boolean ignoreMissing) {
        this.ignoreMissing = ignoreMissing;
    }
}
