package com.install4j.config.script;

/**
 * Where a script comes from: nowhere, a file, or text entered directly.
 */
public enum ScriptSourceType {
    NONE("No script"), FILE("Script file"), DIRECT("Direct entry");

    private final String label;

    ScriptSourceType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
