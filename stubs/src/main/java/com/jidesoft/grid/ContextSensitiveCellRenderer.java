/*
 * Gives a renderer the table's font and colors, selection colors if selected, and the look and
 * feel's focus border if focused.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * STAND-IN for JIDE's commercial grid ContextSensitiveCellRenderer: the table's colors, font and
 * border applied to a cell renderer.
 */
public class ContextSensitiveCellRenderer {
    private static final Border NO_FOCUS_BORDER = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    public static Border getNoFocusBorder() {
        return NO_FOCUS_BORDER;
    }

    public static void installColorFontAndBorder(JTable table, Component component, boolean isSelected, boolean hasFocus, int row, int column) {
        Color foreground = isSelected ? table.getSelectionForeground() : table.getForeground();
        Color background = isSelected ? table.getSelectionBackground() : table.getBackground();
        component.setForeground(foreground);
        component.setBackground(background);
        component.setFont(table.getFont());
        if (component instanceof JComponent jComponent) {
            Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
            jComponent.setBorder(hasFocus && focusBorder != null ? focusBorder : NO_FOCUS_BORDER);
        }
    }
}
