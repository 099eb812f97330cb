package com.install4j.gui.views.installer.texteditor.common;

import com.install4j.gui.views.editors.context.ViewContext;
import com.uikit.editor.source.SourceEditorBase;
import com.uikit.swing.dialogs.input.EditorInput;

/**
 * The actions of a source editor for installer texts; subclasses bind theirs into the editor's
 * input.
 */
public class EditorActions implements EditorInput.ActionInstaller {
    private final SourceEditorBase<?> editor;
    private final ViewContext context;

    public EditorActions(SourceEditorBase<?> editor, ViewContext context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void installActions(EditorInput input) {
    }

    @Override
    public void installKeyBindings(EditorInput input) {
    }
}
