/*
 * A Swing action that turns the selected items back on through setSelectionEnabled(true). It
 * mirrors DisableSelectedAction, including that class's choice of key per operating system.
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

public class EnableSelectedAction extends BaseAction {

    /**
     * Alt+plus is the key on every system except macOS.
     */
    private static final KeyStroke ENABLE_DEFAULT_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, InputEvent.ALT_DOWN_MASK);
    
    /**
     * On macOS the key is Alt+Shift+E, the enable counterpart of DisableSelectedAction's
     * Alt+Shift+D.
     */
    private static final KeyStroke ENABLE_MAC_KEY = KeyStroke.getKeyStroke('E', InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_MASK);

    private CommentsView view;

    public EnableSelectedAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Enable Selected");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        // The key is picked once, when the action is built, from isMacOS.
        putValue(Action.ACCELERATOR_KEY, InstallerUtil.isMacOS() ? ENABLE_MAC_KEY : ENABLE_DEFAULT_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.setSelectionEnabled(true);
    }
}
