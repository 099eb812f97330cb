package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * STAND-IN for JIDE's commercial grid BooleanCheckBoxCellEditor: edits a boolean in a check box;
 * a click toggles the value and ends the edit.
 */
public class BooleanCheckBoxCellEditor extends ContextSensitiveCellEditor {
    protected JCheckBox _checkBox;

    public BooleanCheckBoxCellEditor() {
        _checkBox = new JCheckBox();
        configureCheckBox();
    }

    protected void configureCheckBox() {
        _checkBox.setOpaque(false);
        _checkBox.addActionListener(e -> stopCellEditing());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _checkBox.setSelected(Boolean.TRUE.equals(value));
        return _checkBox;
    }

    @Override
    public Object getCellEditorValue() {
        return _checkBox.isSelected();
    }
}
