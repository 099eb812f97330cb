package com.jidesoft.grid;

import com.jidesoft.combobox.AbstractComboBox;

import java.awt.Component;

import javax.swing.JTable;

/**
 * STAND-IN for JIDE's commercial grid AbstractComboBoxCellEditor: edits a value in the combo box
 * that a subclass creates and assigns to _comboBox.
 */
public abstract class AbstractComboBoxCellEditor extends ContextSensitiveCellEditor {
    protected AbstractComboBox _comboBox;

    public abstract AbstractComboBox createAbstractComboBox();

    /**
     * Makes choosing a value in the combo box end the edit.
     */
    protected void customizeAbstractComboBox() {
        _comboBox.addActionListener(e -> stopCellEditing());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _comboBox.setConverterContext(getConverterContext());
        _comboBox.setSelectedItem(value);
        return _comboBox;
    }

    @Override
    public Object getCellEditorValue() {
        _comboBox.commitEdit();
        return _comboBox.getSelectedItem();
    }
}
