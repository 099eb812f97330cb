/*
 * A Swing action that asks the CommentsView to build a group from whatever getSelection returns.
 * It is bound to Alt+G.
 */
package com.install4j.gui.views.installer.comments;

import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class CreateGroupAction extends BaseAction {

    /**
     * Alt+G here; DissolveGroupAction uses Alt+Shift+G for the opposite operation.
     */
    private static final KeyStroke ACCELERATOR_KEY
            = KeyStroke.getKeyStroke('G', InputEvent.ALT_DOWN_MASK);

    private CommentsView view;

    public CreateGroupAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Create Group From Selection");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.createGroup(getSelection());
    }

    /**
     * Here this returns null, so createGroup receives null unless a subclass overrides this hook
     * to supply a selection.
     */
    protected Object getSelection() {
        return null;
    }
}
