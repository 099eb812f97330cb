/*
 * Holds a single script property for a system form component, read and written through one getter
 * and one setter, and null until it is set.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class ConsoleHandlerFormComponent extends SystemFormComponent {
    private ScriptProperty consoleScript;

    public ScriptProperty getConsoleScript() {
        return consoleScript;
    }

    public void setConsoleScript(ScriptProperty consoleScript) {
        this.consoleScript = consoleScript;
    }
}
