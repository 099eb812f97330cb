package com.commons.gui.swing;

import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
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
}
