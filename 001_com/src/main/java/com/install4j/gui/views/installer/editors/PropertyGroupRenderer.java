/*
 * A property table renderer that draws ValuedProperty rows in bold, with the disabled foreground
 * on the margin background, and passes other rows to the normal renderer. The extra renderer, the
 * saved background and the bold font are created on the first valued row and then reused.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableCellRenderer;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.TreeTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PropertyGroupRenderer extends PropertyTableCellRenderer {
    private DefaultTableCellRenderer defaultRenderer;
    private Color savedBackground;
    private Font boldFont;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        PropertyTableModel model = (PropertyTableModel) table.getModel();
        Property property = model.getPropertyAt(row);
        boolean isValuedProperty = property instanceof ValuedProperty;

        // Selection is not passed on for valued rows, so the base renderer never paints them as
        // selected, and focus is never shown.
        Component component = super.getTableCellRendererComponent(table, value, isSelected && !isValuedProperty, false, row, column);

        if (isValuedProperty) {
            if (defaultRenderer == null) {
                defaultRenderer = new DefaultTableCellRenderer();
                savedBackground = _cellRenderer.getBackground();
                boldFont = table.getFont().deriveFont(Font.BOLD);
            }
            defaultRenderer.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            defaultRenderer.setFont(boldFont);
            defaultRenderer.setForeground(((TreeTable) table).getDisabledForeground());
            defaultRenderer.setBackground(_cellRenderer.getMarginBackground());
            _cellRenderer.setBackground(_cellRenderer.getMarginBackground());
            _cellRenderer.setActualRenderer(defaultRenderer);

            return _cellRenderer;
        } else {
            // Restores the shared renderer's background, because valued rows change it.
            // savedBackground stays null until a valued row has been drawn.
            _cellRenderer.setBackground(savedBackground);
            return component;
        }
    }
}
