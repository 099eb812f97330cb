/*
 * Renders a boolean cell as the inherited check-box renderer placed at the left edge of a panel.
 * The panel takes the table's selection or normal colors and a 1-pixel empty border.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.grid.BooleanCheckBoxCellRenderer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

public class BooleanCheckBoxPanelRenderer extends BooleanCheckBoxCellRenderer {
    public BooleanCheckBoxPanelRenderer() {
        // The panel field's initializer runs before this constructor body, so panel is already set
        // here.
        panel.add(this, BorderLayout.WEST);
    }

    private static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    private JPanel panel = new JPanel(new BorderLayout());

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Clears the check box's own border; the panel's fixed empty border is used instead.
        setBorder(null);

        if (isSelected) {
            panel.setForeground(table.getSelectionForeground());
            panel.setBackground(table.getSelectionBackground());
        }
        else {
            panel.setForeground(table.getForeground());
            panel.setBackground(table.getBackground());
        }
        panel.setBorder(EMPTY_BORDER);
        // The panel, not the check box, is the component the table paints.
        return panel;
    }
}
