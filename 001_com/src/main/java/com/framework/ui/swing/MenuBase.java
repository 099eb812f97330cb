package com.framework.ui.swing;

import java.awt.Toolkit;

import javax.swing.JMenu;

/**
 * A menu of the IDE's menu bar.
 */
public class MenuBase extends JMenu {
    /**
     * The platform's menu shortcut key (Ctrl, or Cmd on macOS).
     */
    public static final int SHORTCUT_MASK = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

    public MenuBase(String text) {
        super(text);
    }
}
