/*
 * A cell editor for File values that adds a chooser button panel around the inherited text field.
 */
package com.install4j.gui.views.installer.editors;

import com.base.swing.factory.EditorComponentFactory;
import com.install4j.gui.views.editors.FileChooserPanel;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;

import java.awt.Component;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;

public class FileCellEditor extends VariableTextFieldCellEditor {
    private FileChooserPanel fileChooserField;

    public FileCellEditor(EditorComponentFactory editorComponentFactory, FileChooserProvider fileActionProvider) {
        super(File.class, editorComponentFactory);
        fileChooserField = new FileChooserPanel(_textField, fileActionProvider, false);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JPanel panel = (JPanel) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        Property property = ((PropertyTableModel) table.getModel()).getPropertyAt(row);
        // The row's property is put on the chooser button as a client property, and
        // FileChooserProvider.selectFile reads it there when its own property field is null. It is
        // reset on each edit, so the button refers to the row currently being edited.
        fileChooserField.getChooserButton().putClientProperty(FileChooserProvider.PROPERTY_KEY, property);
        panel = fileChooserField.createPanel(panel, false, false);
        makeFocusable(panel);
        return panel;
    }
}
