package com.commons.gui.swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Look-and-feel dependent styling of the IDE's components.
 */
public class WindowIcons {
    public static boolean isAquaLookAndFeel() {
        return "Aqua".equals(UIManager.getLookAndFeel().getID());
    }

    /**
     * Narrow margins for small buttons beside text fields.
     */
    public static void applyButtonStyle(JButton button) {
        button.setMargin(new Insets(0, 2, 0, 2));
    }

    /**
     * Whether the look and feel paints panels in a color of its own (Aqua does); tables and
     * description areas then take the margin and description colors.
     */
    public static boolean hasCustomBackground() {
        return isAquaLookAndFeel();
    }

    public static Color getMarginColor() {
        Color color = UIManager.getColor("Panel.background");
        return color != null ? color : Color.LIGHT_GRAY;
    }

    public static Color getDescriptionColor() {
        return getMarginColor();
    }

    /**
     * Whether the default font is larger than 13 points.
     */
    public static boolean isLargeFont() {
        Font font = UIManager.getFont("Label.font");
        return font != null && font.getSize() > 13;
    }

    /**
     * A panel on a custom background lets it show through.
     */
    public static void applyTo(JComponent component) {
        if (hasCustomBackground()) {
            component.setOpaque(false);
        }
    }

    public static void applyToTabs(JTabbedPane tabbedPane) {
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            if (tabbedPane.getComponentAt(i) instanceof JComponent component) {
                applyTo(component);
            }
        }
    }

    public static void styleTable(JTable table) {
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(true);
        table.setGridColor(new Color(0xd8, 0xd8, 0xd8));
    }

    public static void styleScrollPane(JScrollPane scrollPane) {
        scrollPane.setBorder(BorderFactory.createLineBorder(new Color(0xc0, 0xc0, 0xc0)));
        scrollPane.getViewport().setBackground(UIManager.getColor("Table.background"));
    }
}
