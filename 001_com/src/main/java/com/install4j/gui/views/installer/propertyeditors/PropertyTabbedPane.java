package com.install4j.gui.views.installer.propertyeditors;

import javax.swing.JTabbedPane;

/**
 * The tabs of a bean's property panel: properties, customizers and comments, at the bottom.
 */
public class PropertyTabbedPane extends JTabbedPane {
    public PropertyTabbedPane() {
        super(BOTTOM);
    }
}
