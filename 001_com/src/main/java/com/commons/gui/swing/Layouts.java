package com.commons.gui.swing;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JComponent;

/**
 * Arranges components.
 */
public class Layouts {
    /**
     * A vertical box of the components that are not null, left aligned, gap pixels apart.
     */
    public static Box createBox(Component[] components, int gap) {
        Box box = Box.createVerticalBox();
        for (Component component : components) {
            if (component == null) {
                continue;
            }
            if (gap > 0 && box.getComponentCount() > 0) {
                box.add(Box.createVerticalStrut(gap));
            }
            if (component instanceof JComponent) {
                ((JComponent)component).setAlignmentX(Component.LEFT_ALIGNMENT);
            }
            box.add(component);
        }
        return box;
    }
}
