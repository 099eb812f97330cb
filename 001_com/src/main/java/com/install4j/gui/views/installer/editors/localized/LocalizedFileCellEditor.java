/*
 * A table cell editor that only displays a localized file: the text field is read-only, and the
 * value the cell was opened with is handed back unchanged.
 */
package com.install4j.gui.views.installer.editors.localized;

import com.install4j.api.beans.LocalizedExternalFile;
import com.install4j.gui.views.installer.editors.VariableTextFieldCellEditor;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows a localized file in a read-only field; the value is kept.
 */
public class LocalizedFileCellEditor extends VariableTextFieldCellEditor {
    private Object value;

    public LocalizedFileCellEditor(PropertyEditorContext context) {
        super(LocalizedExternalFile.class, context);
        _textField.setEditable(false);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The value is kept because the text shown cannot be turned back into it;
        // LocalizedFileConverter reads nothing from text.
        this.value = value;
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the value from the last getTableCellEditorComponent call, so ending the edit
        // leaves the cell as it was.
        return value;
    }
}
