/*
 * Holds what is needed to assign one variable: a script whose result is the value, the variable
 * name, and three switches that all start false. The name starts empty and the script null, and
 * neither setter rejects those values, so consumers see them exactly as given.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetVariableAction extends SystemInstallOrUninstallAction {
    private ScriptProperty script;
    /**
     * Empty until set; nothing checks the form of the name.
     */
    private String variableName = "";
    /**
     * False by default, as are failIfNull and responseFileVariable.
     */
    private boolean onlyIfUndefined;
    private boolean failIfNull;
    private boolean responseFileVariable;

    public ScriptProperty getScript() {
        return script;
    }

    public void setScript(ScriptProperty script) {
        this.script = script;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isOnlyIfUndefined() {
        return onlyIfUndefined;
    }

    public void setOnlyIfUndefined(boolean onlyIfUndefined) {
        this.onlyIfUndefined = onlyIfUndefined;
    }

    public boolean isFailIfNull() {
        return failIfNull;
    }

    public void setFailIfNull(boolean failIfNull) {
        this.failIfNull = failIfNull;
    }

    public boolean isResponseFileVariable() {
        return responseFileVariable;
    }

    public void setResponseFileVariable(boolean responseFileVariable) {
        this.responseFileVariable = responseFileVariable;
    }
}
