package com.quavofen.core.util;

import java.awt.Component;

import javax.swing.JLayeredPane;

/**
 * A layered pane whose layers all fill the pane.
 */
public class SidebarPane extends JLayeredPane {
    @Override
    public void doLayout() {
        for (Component component : getComponents()) {
            component.setBounds(0, 0, getWidth(), getHeight());
        }
    }
}
