/*
 * A Swing action that moves to the next comment by calling showNextComment on the CommentsView. It
 * is triggered by plain F2.
 */
package com.install4j.gui.views.installer.comments;

import com.shared.gui.swing.BaseAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class ShowNextCommentAction extends BaseAction {

    /**
     * A modifier of 0 means F2 alone; ShowPreviousCommentAction adds Shift to the same key for the
     * reverse direction.
     */
    private static final KeyStroke ACCELERATOR_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    
    private CommentsView view;

    public ShowNextCommentAction(CommentsView view) {
        this.view = view;
        putValue(Action.NAME, "Show Next Comment");
        putValue(Action.SMALL_ICON, IconLoader.MENU_ICON);
        putValue(Action.ACCELERATOR_KEY, ACCELERATOR_KEY);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.showNextComment();
    }
}
