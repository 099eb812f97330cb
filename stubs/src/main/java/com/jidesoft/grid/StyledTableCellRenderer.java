/*
 * Applies the table's colors first, then customizeStyledLabel resets the styles and sets the
 * value's text, empty for null.
 */
package com.jidesoft.grid;

import com.jidesoft.swing.StyledLabel;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for JIDE's commercial grid StyledTableCellRenderer: a StyledLabel as table cell
 * renderer that subclasses style in customizeStyledLabel.
 */
public class StyledTableCellRenderer extends StyledLabel implements TableCellRenderer {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ContextSensitiveCellRenderer.installColorFontAndBorder(table, this, isSelected, hasFocus, row, column);
        customizeStyledLabel(table, value, isSelected, hasFocus, row, column);
        return this;
    }

    protected void customizeStyledLabel(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        clearStyleRanges();
        setText(value == null ? "" : value.toString());
    }
}
