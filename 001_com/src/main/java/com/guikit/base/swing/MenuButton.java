package com.guikit.base.swing;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button that opens its popup menu below itself.
 */
public class MenuButton extends JButton {
    public MenuButton(Icon icon, JPopupMenu popupMenu) {
        super(icon);
        addActionListener(e -> popupMenu.show(this, 0, getHeight()));
    }
}
