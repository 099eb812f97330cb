/*
 * A Swing action that turns the selected items off by calling setSelectionEnabled(false) on the
 * CommentsView. Its key binding depends on the operating system.
 */
package com.install4j.gui.views.installer.comments;

import com.shared.gui.swing.BaseAction;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class DisableSelectedAction extends BaseAction {

    /**
     * Alt+minus is the key on every system except macOS.
     */
    private static final KeyStroke DISABLE_DEFAULT_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, InputEvent.ALT_DOWN_MASK);

    /**
     * On macOS Alt+Shift+D is used instead. EnableSelectedAction mirrors this pair with plus and
     * Alt+Shift+E.
     */
    private static final KeyStroke DISABLE_MAC_KEY = KeyStroke.getKeyStroke('D', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

    private CommentsView view;

    public DisableSelectedAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Disable Selected");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        // isMacOS is checked once, in the constructor, so the chosen key stays fixed for the life
        // of this action.
        putValue(Action.ACCELERATOR_KEY, InstallerUtil.isMacOS() ? DISABLE_MAC_KEY : DISABLE_DEFAULT_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.setSelectionEnabled(false);
    }
}
