/*
 * Adds a visibility script, insets and an anchor to a group. Each is stored as given by its setter
 * and returned unchanged by its getter, and all three stay null until set.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beans.Anchor;
import com.install4j.api.beans.ScriptProperty;

import java.awt.Insets;

public abstract class FormComponentGroup extends Group {
    private ScriptProperty visibilityScript;
    private Insets insets;
    private Anchor anchor;

    public ScriptProperty getVisibilityScript() {
        return visibilityScript;
    }

    public void setVisibilityScript(ScriptProperty visibilityScript) {
        this.visibilityScript = visibilityScript;
    }

    public Insets getInsets() {
        return insets;
    }

    /**
     * The Insets object is kept by reference, so later changes the caller makes to it show through
     * the getter.
     */
    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }
}
