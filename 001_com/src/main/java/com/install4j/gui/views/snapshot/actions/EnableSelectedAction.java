/*
 * Menu action, bound to Alt+plus, that enables the selected items of its snapshot panel by calling
 * setSelectedEnabled with true.
 */
package com.install4j.gui.views.snapshot.actions;

import com.install4j.gui.views.settings.snapshot.SnapshotPanel;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class EnableSelectedAction extends AbstractAction {
    /**
     * Created once and shared by all instances of this action.
     */
    private static final KeyStroke enableKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, InputEvent.ALT_DOWN_MASK);

    private SnapshotPanel owner;

    public EnableSelectedAction(SnapshotPanel owner) {
        this.owner = owner;

        putValue(NAME, "Enable Selected");
        putValue(ACCELERATOR_KEY, enableKeyStroke);
    }

    public void actionPerformed(ActionEvent e) {
        owner.setSelectedEnabled(true);
    }
}
