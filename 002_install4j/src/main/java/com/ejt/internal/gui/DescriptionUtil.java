package com.ejt.internal.gui;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Adds controls with an explanation below them.
 */
public class DescriptionUtil {
    private DescriptionUtil() {
    }

    /**
     * Adds the component and, in the next row, the description.
     */
    public static void addDescription(JComponent component, JPanel panel, String description) {
        panel.add(component);
        panel.add(new DescriptionLabel(description));
    }
}
