/*
 * A Swing action that steps back to the previous comment through showPreviousComment on the
 * CommentsView. It is bound to Shift+F2.
 */
package com.install4j.gui.views.installer.comments;

import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class ShowPreviousCommentAction extends BaseAction {

    /**
     * This is Shift on the same F2 key that ShowNextCommentAction uses unmodified, so the pair
     * works as forward and back.
     */
    private static final KeyStroke ACCELERATOR_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.SHIFT_MASK);

    private CommentsView view;

    public ShowPreviousCommentAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Show Previous Comment");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.showPreviousComment();
    }
}
