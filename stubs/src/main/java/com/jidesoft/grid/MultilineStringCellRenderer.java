/*
 * Shows text in a combo box whose popup button is hidden, coloring box and editor like table
 * cells.
 */
package com.jidesoft.grid;

import com.jidesoft.combobox.MultilineStringComboBox;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for JIDE's commercial grid MultilineStringCellRenderer: shows a text value in a
 * MultilineStringComboBox, whose editor component may shorten it.
 */
public class MultilineStringCellRenderer extends MultilineStringComboBox implements TableCellRenderer {
    public MultilineStringCellRenderer() {
        _popupButton.setVisible(false);
        setBorder(ContextSensitiveCellRenderer.getNoFocusBorder());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelectedItem(value);
        ContextSensitiveCellRenderer.installColorFontAndBorder(table, this, isSelected, hasFocus, row, column);
        ContextSensitiveCellRenderer.installColorFontAndBorder(table, _editor.getEditorComponent(), isSelected, false, row, column);
        return this;
    }
}
