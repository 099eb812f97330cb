/*
 * A file cell editor that wraps the inherited text field in a FileEditorField panel. When a cell
 * starts editing, the row's Property is looked up in the PropertyTableModel and given to the
 * field's chooser, so the chooser works on the row being edited. The panel is then rebuilt around
 * the superclass panel and made focusable.
 */
package com.install4j.gui.views.installer.editors;

import com.core.model.ProjectContext;
import com.base.swing.factory.EditorComponentFactory;
import com.install4j.gui.views.editors.FileEditorField;
import com.install4j.gui.views.editors.ProjectProvider;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;

public class DialogFileCellEditor extends FileCellEditor {
    private FileEditorField fileEditor;

    public DialogFileCellEditor(EditorComponentFactory editorComponentFactory, FileChooserProvider fileActionProvider, ProjectContext context, ProjectProvider projectUIController, FileEditorField.EditorKind editorKind) {
        super(editorComponentFactory, fileActionProvider);
        fileEditor = new FileEditorField(_textField, this, fileActionProvider, context, projectUIController, editorKind);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JPanel panel = (JPanel) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        Property property = ((PropertyTableModel) table.getModel()).getPropertyAt(row);
        ((FileChooserProvider) fileEditor.getChooser()).setProperty(property);
        panel = fileEditor.createPanel(panel, false, false);
        makeFocusable(panel);
        return panel;
    }
}
