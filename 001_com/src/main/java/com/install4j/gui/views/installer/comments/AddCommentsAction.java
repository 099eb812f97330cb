/*
 * A Swing action that calls addComments on the CommentsView it was built with. It is bound to D
 * plus the platform shortcut modifier.
 */
package com.install4j.gui.views.installer.comments;

import com.framework.ui.swing.MenuBase;
import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class AddCommentsAction extends BaseAction {

    /**
     * MenuBase.SHORTCUT_MASK makes the modifier depend on the platform. RemoveCommentsAction uses
     * this same letter with Shift added.
     */
    private static final KeyStroke ACCELERATOR_KEY = KeyStroke.getKeyStroke('D', MenuBase.SHORTCUT_MASK);

    private CommentsView view;

    public AddCommentsAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Add Comments");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.addComments();
    }
}
