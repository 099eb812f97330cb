/*
 * Table cell editor for file values that wraps the superclass's editor component in a panel built
 * by FileEditorField, which receives the chooser action, project, project provider and editor
 * kind.
 */
package com.install4j.gui.views.editors;

import com.core.model.ProjectContext;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.shared.util.swing.CellEditorBase;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

public class FocusAwareTableCellEditor extends FileEditorCellEditor {

    private FileEditorField focusHelper;

    public FocusAwareTableCellEditor(final JTextField textField, CellEditorBase.Mode mode, JTable table,
                                     TextFieldWrapper editorFactory, FileChooserAction fileChooserAction, ProjectContext project, ProjectProvider projectProvider,
                                     FileEditorField.EditorKind kind) {
        // Passing false keeps the superclass from running initEditor; it runs at the end, once
        // focusHelper, which createEditorComponent uses, is set.
        super(textField, mode, table, editorFactory, fileChooserAction, false);
        focusHelper = new FileEditorField(textField, this, fileChooserAction, project, projectProvider, kind);
        // Links the text field back to its table through a client property.
        textField.putClientProperty("editorMemento", table);
        initEditor(textField, mode);
    }

    @Override
    protected JComponent createEditorComponent(JTextField textField) {
        JComponent component = super.createEditorComponent(textField);
        // The superclass component is wrapped a second time, inside FileEditorField's panel.
        return focusHelper.createPanel(component, false, false);
    }
}
