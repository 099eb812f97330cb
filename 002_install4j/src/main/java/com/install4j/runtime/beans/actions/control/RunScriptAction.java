/*
 * Holds two scripts, a main one and a rollback one, each null until set and returned exactly as
 * stored; the class adds no logic beyond its getter and setter pairs.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class RunScriptAction extends SystemInstallOrUninstallAction {
    private ScriptProperty script;
    private ScriptProperty rollbackScript;

    public ScriptProperty getScript() {
        return script;
    }

    public void setScript(ScriptProperty script) {
        this.script = script;
    }

    public ScriptProperty getRollbackScript() {
        return rollbackScript;
    }

    public void setRollbackScript(ScriptProperty rollbackScript) {
        this.rollbackScript = rollbackScript;
    }
}
