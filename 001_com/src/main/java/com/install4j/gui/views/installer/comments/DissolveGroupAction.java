/*
 * A Swing action that calls dissolveGroup on the CommentsView and is the counterpart to
 * CreateGroupAction. It is bound to Alt+Shift+G.
 */
package com.install4j.gui.views.installer.comments;

import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class DissolveGroupAction extends BaseAction {

    /**
     * This is the create-group key Alt+G with Shift added.
     */
    private static final KeyStroke ACCELERATOR_KEY
            = KeyStroke.getKeyStroke('G', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

    private CommentsView view;

    public DissolveGroupAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Dissolve Group");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No selection is passed here, unlike createGroup, so the view itself decides which group
        // to dissolve.
        view.dissolveGroup();
    }
}
