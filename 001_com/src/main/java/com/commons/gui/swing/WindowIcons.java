package com.commons.gui.swing;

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
}
