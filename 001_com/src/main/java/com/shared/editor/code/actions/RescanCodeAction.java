package com.shared.editor.code.actions;

import com.shared.editor.code.BaseSettingsDialog;
import com.shared.gui.swing.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Reads the custom code's class directories again.
 */
public class RescanCodeAction extends BaseAction {
    private final BaseSettingsDialog<?, ?> dialog;

    public RescanCodeAction(BaseSettingsDialog<?, ?> dialog) {
        this.dialog = dialog;
        putValue(Action.NAME, "Rescan Custom Code Class Files");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.getContext().rescanCustomCode();
    }
}
