/*
 * Editor context named "script" that carries the script class and parameter list of a script
 * property for its editor. The no-argument constructor leaves both values null.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.api.beaninfo.ScriptParameter;
import com.jidesoft.grid.EditorContext;

public class ScriptEditorContext extends EditorContext {
    public static final String SCRIPT_TYPE = "script";
    private Class scriptClass;
    private ScriptParameter[] parameters;

    public ScriptEditorContext() {
        this(null, null);
    }

    public ScriptEditorContext(Class scriptClass, ScriptParameter[] parameters) {
        // All instances share the name "script", whatever class or parameters they carry.
        super(SCRIPT_TYPE);
        this.scriptClass = scriptClass;
        this.parameters = parameters;
    }

    public Class getScriptClass() {
        return scriptClass;
    }

    public ScriptParameter[] getParameters() {
        return parameters;
    }
}
