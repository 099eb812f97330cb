/*
 * Provides a dialog-hosted source editor for HTML text, built on the shared SourceEditorBase. The
 * constructor keeps the ConfigFrame as the view context and then runs initEditor().
 * createEditorActions hands that context to a plain EditorActions set, and configureEditor adds
 * HTML syntax highlighting on top of the base setup. formatItem shows variables by their display
 * value.
 */
package com.install4j.gui.views.installer.htmleditor;

import com.uikit.editor.source.SourceEditorBase;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.context.ViewContext;
import com.install4j.gui.views.installer.editors.ConfigBridge;
import com.install4j.gui.views.installer.texteditor.common.EditorActions;
import com.install4j.gui.views.installer.texteditor.common.EditorSettings;
import com.jidesoft.editor.tokenmarker.HTMLTokenMarker;

import java.awt.Window;

public class HtmlSourceEditor extends SourceEditorBase<EditorActions> implements EditorSettings {
    private ViewContext context;

    public HtmlSourceEditor(ConfigFrame context, Window owner, String title) {
        super(owner, ConfigBridge.getInstance(), title);
        // createEditorActions passes this field on, so it is assigned before initEditor() runs.
        this.context = context;

        initEditor();
    }

    @Override
    public String formatItem(VariableScope variableScope, VariableDefinitionBase item) {
        // Returns whatever display text the scope gives for the variable, with no extra
        // formatting.
        return variableScope.getDisplayValue(item);
    }

    @Override
    protected EditorActions createEditorActions() {
        return new EditorActions(this, context);
    }

    @Override
    protected void configureEditor() {
        // The base configuration runs first, and then the HTML token marker is set for
        // highlighting.
        super.configureEditor();
        setTokenMarker(new HTMLTokenMarker());
    }
}
