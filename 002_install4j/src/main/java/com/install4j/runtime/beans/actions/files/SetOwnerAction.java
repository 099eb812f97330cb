/*
 * Adds one owner string to the AbstractFileAction settings; it starts empty rather than null.
 */
package com.install4j.runtime.beans.actions.files;

public class SetOwnerAction extends AbstractFileAction {
    private String owner = "";

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
