/*
 * Declares the single hook a source editor uses to turn a variable definition of a given scope
 * into the text it inserts.
 */
package com.install4j.gui.views.installer.texteditor.common;

import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;

/**
 * How a source editor inserts variables.
 */
public interface EditorSettings {
    String formatItem(VariableScope variableScope, VariableDefinitionBase item);
}
