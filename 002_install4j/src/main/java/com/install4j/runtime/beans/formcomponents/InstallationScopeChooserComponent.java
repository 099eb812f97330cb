/*
 * Holds one script property for a system form component; it is null until set and exposed through
 * a plain getter and setter.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class InstallationScopeChooserComponent extends SystemFormComponent {
    private ScriptProperty selectionScript;

    public ScriptProperty getSelectionScript() {
        return selectionScript;
    }

    public void setSelectionScript(ScriptProperty selectionScript) {
        this.selectionScript = selectionScript;
    }
}
