package com.guikit.base.swing;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class UiUtils {
    /**
     * Adds a button for the action to the tool bar at the index; the button shows the action's
     * icon, or its name when it has none, and takes the width of a vertical tool bar.
     */
    public static JButton addToolbarAction(int index, JToolBar toolbar, Action action) {
        JButton button = new JButton(action);
        button.setFocusable(false);
        button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
        button.setMaximumSize(new Dimension(Short.MAX_VALUE, button.getPreferredSize().height));
        button.setHorizontalAlignment(SwingConstants.LEADING);
        toolbar.add(button, index);
        return button;
    }

    private UiUtils() {
    }
}
