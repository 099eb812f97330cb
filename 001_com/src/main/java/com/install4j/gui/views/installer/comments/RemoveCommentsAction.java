/*
 * A Swing action that calls removeComments on the CommentsView. It is bound to Shift+D plus the
 * platform shortcut modifier.
 */
package com.install4j.gui.views.installer.comments;

import com.framework.ui.swing.MenuBase;
import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class RemoveCommentsAction extends BaseAction {

    /**
     * This is AddCommentsAction's key with Shift added, so the pair shares one letter and only
     * Shift separates removing from adding.
     */
    private static final KeyStroke ACCELERATOR_KEY = KeyStroke.getKeyStroke('D', InputEvent.SHIFT_MASK | MenuBase.SHORTCUT_MASK);

    private CommentsView view;

    public RemoveCommentsAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Remove Comments");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.removeComments();
    }
}
