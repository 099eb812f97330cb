/*
 * Used as the scriptSource of ExecuteSqlScriptAction, where it defaults to DIRECT.
 */
package com.install4j.runtime.beans.actions.jdbc;

public enum ScriptSource {
    DIRECT, FILE
}
