/*
 * Edits a font in a FontExComboBox, returning its selected font as the value.
 */
package com.jidesoft.grid;

import com.jidesoft.combobox.FontExComboBox;

import java.awt.Component;

import javax.swing.JTable;

/**
 * STAND-IN for JIDE's commercial grid FontCellEditor: edits a font in a FontExComboBox.
 */
public class FontCellEditor extends ContextSensitiveCellEditor {
    private final FontExComboBox comboBox;

    public FontCellEditor() {
        comboBox = createFontComboBox();
    }

    protected FontExComboBox createFontComboBox() {
        return new FontExComboBox();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        comboBox.setSelectedFont((java.awt.Font)value);
        return comboBox;
    }

    @Override
    public Object getCellEditorValue() {
        return comboBox.getSelectedFont();
    }
}
