package com.framework.ui.swing;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JComponent;

public class LayoutUtils {
    /**
     * A horizontal row of the components with the given vertical alignment (a SwingConstants value).
     */
    public static Box createRow(Component[] components, int alignment) {
        Box row = Box.createHorizontalBox();
        float y = alignment == javax.swing.SwingConstants.TOP ? 0f : alignment == javax.swing.SwingConstants.BOTTOM ? 1f : 0.5f;
        for (Component component : components) {
            if (component instanceof JComponent) {
                ((JComponent)component).setAlignmentY(y);
            }
            row.add(component);
        }
        return row;
    }
}
