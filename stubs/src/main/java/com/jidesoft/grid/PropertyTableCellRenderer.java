/*
 * Each call sets up one shared name label and one shared panel from the row's property and returns
 * that same panel, so it always shows the latest call's row. The margin is (level + 1) * INDENT
 * wide, so 42 pixels at level 2, and the expand sign is drawn at level * INDENT + 3, which is x 31
 * there.
 */
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for JIDE's commercial grid PropertyTableCellRenderer: draws the name column of a
 * property table. The cell is _cellRenderer: a margin indented by the row's level with a plus or
 * minus sign for expandable rows, and the actual renderer (a label with the display name, bold for
 * categories) beside it.
 */
public class PropertyTableCellRenderer implements TableCellRenderer {
    static final int INDENT = 14;

    protected final CellRendererPanel _cellRenderer = new CellRendererPanel();
    private final DefaultTableCellRenderer nameRenderer = new DefaultTableCellRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        PropertyTableModel<?> model = (PropertyTableModel<?>)table.getModel();
        Property property = model.getPropertyAt(row);
        nameRenderer.getTableCellRendererComponent(table, value, isSelected && !property.isCategoryRow(), hasFocus, row, column);
        nameRenderer.setFont(table.getFont().deriveFont(property.isCategoryRow() ? Font.BOLD : Font.PLAIN));
        nameRenderer.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        if (property.getDescription() != null) {
            nameRenderer.setToolTipText("<html>" + property.getDescription());
        }
        Color margin = table instanceof PropertyTable propertyTable ? propertyTable.getMarginBackground() : table.getBackground();
        _cellRenderer.marginBackground = margin;
        if (property.isCategoryRow()) {
            nameRenderer.setBackground(margin);
        }
        _cellRenderer.level = model.getLevel(property);
        _cellRenderer.expandable = property.isCategoryRow() || property.hasChildren();
        _cellRenderer.expanded = property.isExpanded();
        _cellRenderer.setActualRenderer(nameRenderer);
        return _cellRenderer;
    }

    /**
     * The name cell: the indent with the expand sign, and the renderer of the name.
     */
    public static class CellRendererPanel extends JPanel {
        private final JComponent margin = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(marginBackground);
                g.fillRect(0, 0, getWidth(), getHeight());
                if (expandable) {
                    int x = level * INDENT + 3;
                    int y = getHeight() / 2 - 4;
                    g.setColor(Color.GRAY);
                    g.drawRect(x, y, 8, 8);
                    g.drawLine(x + 2, y + 4, x + 6, y + 4);
                    if (!expanded) {
                        g.drawLine(x + 4, y + 2, x + 4, y + 6);
                    }
                }
            }
        };
        private Color marginBackground = Color.LIGHT_GRAY;
        private int level;
        private boolean expandable;
        private boolean expanded;
        private Component actualRenderer;

        public CellRendererPanel() {
            super(new BorderLayout());
            add(margin, BorderLayout.WEST);
        }

        public Color getMarginBackground() {
            return marginBackground;
        }

        public void setActualRenderer(Component renderer) {
            if (actualRenderer != renderer) {
                if (actualRenderer != null) {
                    remove(actualRenderer);
                }
                actualRenderer = renderer;
                add(renderer, BorderLayout.CENTER);
            }
            margin.setPreferredSize(new Dimension((level + 1) * INDENT, 1));
            revalidate();
        }

        @Override
        public void doLayout() {
            margin.setPreferredSize(new Dimension((level + 1) * INDENT, 1));
            super.doLayout();
        }
    }
}
