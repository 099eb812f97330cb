package com.install4j.gui.views.shared.tree.actions;

import com.framework.ui.swing.MenuBase;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Shortcuts named in the tool tips of the variable trees.
 */
public class VariableTooltips {
    public static final KeyStroke ADD_SHORTCUT = KeyStroke.getKeyStroke(KeyEvent.VK_N, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_DOWN_MASK);

    private VariableTooltips() {
    }
}
