package com.commons.gui.swing;

import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JScrollPane;
import javax.swing.BorderFactory;
import java.awt.Font;
import java.awt.Color;
import com.install4j.gui.views.editors.actions.ScriptAreaActions;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Look-and-feel dependent styling of the IDE's components.
 */
public class WindowIcons {
    /**
     * The top left corner of a component, to scroll to its start.
     */
    public static final Rectangle ORIGIN_RECT = new Rectangle(0, 0, 1, 1);

    /**
     * How far a field is indented below its radio button.
     */
    public static final int INDENT = 20;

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
     * The check box, lined up with the other one.
     */
    public static JCheckBox alignWith(JCheckBox checkBox, JCheckBox other) {
        checkBox.setMargin(other.getMargin());
        return checkBox;
    }

    /**
     * A label of a form field: aligned to the field on macOS, to the left elsewhere.
     */
    public static void styleLabel(JLabel label) {
        label.setHorizontalAlignment(isAquaLookAndFeel() ? SwingConstants.TRAILING : SwingConstants.LEADING);
    }

    /**
     * A page of a tabbed pane: on macOS it shows the pane's background.
     */
    public static void styleComponent(JComponent component) {
        if (isAquaLookAndFeel()) {
            component.setOpaque(false);
        }
    }

    /**
     * Gives the window the icons in their sizes.
     */
    public static void apply(List<Image> icons, Window window) {
        window.setIconImages(icons);
    }

    /**
     * A row of buttons for the actions of a script area; they are enabled with the area.
     */
    public static JPanel createActionPanel(ScriptAreaActions actions, JTextArea textArea) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        for (Action action : actions.getActions()) {
            panel.add(withIcon(new JButton(action), textArea));
        }
        return panel;
    }

    /**
     * The component is enabled and disabled with the other one; a label becomes its label.
     */
    public static JComponent withIcon(JComponent component, JComponent other) {
        component.setEnabled(other.isEnabled());
        other.addPropertyChangeListener("enabled", e -> component.setEnabled(other.isEnabled()));
        if (component instanceof JLabel label) {
            label.setLabelFor(other);
        }
        return component;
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
