package com.install4j.gui.views.installer.texteditor.common;

import com.install4j.gui.views.editors.context.ViewContext;
import com.uikit.editor.source.SourceEditorBase;

/**
 * The actions of a source editor for installer texts.
 */
public class EditorActions {
    private final SourceEditorBase<?> editor;
    private final ViewContext context;

    public EditorActions(SourceEditorBase<?> editor, ViewContext context) {
        this.editor = editor;
        this.context = context;
    }
}
