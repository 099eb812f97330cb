/*
 * Menu action, bound to Alt+minus, that disables the selected items of its snapshot panel by
 * calling setSelectedEnabled with false.
 */
package com.install4j.gui.views.snapshot.actions;

import com.install4j.gui.views.settings.snapshot.SnapshotPanel;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class DisableSelectedAction extends AbstractAction {

    /**
     * Created once and shared by all instances of this action.
     */
    private static final KeyStroke disableKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, InputEvent.ALT_DOWN_MASK);

    private SnapshotPanel owner;

    public DisableSelectedAction(SnapshotPanel owner) {
        this.owner = owner;

        putValue(NAME, "Disable Selected");
        putValue(ACCELERATOR_KEY, disableKeyStroke);
    }

    public void actionPerformed(ActionEvent e) {
        owner.setSelectedEnabled(false);
    }
}
