/*
 * An editor action that asks the dialog context of its settings dialog to rescan the class files
 * of the custom code.
 */
package com.shared.editor.code.actions;

import com.shared.editor.code.BaseSettingsDialog;
import com.uikit.editor.source.actions.DialogAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Rescans the class files of the custom code so that the editor sees changed classes.
 */
public class RescanCodeAction extends DialogAction<BaseSettingsDialog<?, ?>> {
    public RescanCodeAction(BaseSettingsDialog<?, ?> dialog) {
        super(dialog);
        putValue(Action.NAME, "Rescan Custom Code");
        putValue(Action.SHORT_DESCRIPTION, "Rescan the directory and single class file entries of the custom code");
        // BaseSettingsDialog joins these words with a space for its tool bar button, giving Rescan
        // Code, while the popup menu shows the name.
        putValue("toolbarText", new String[] {"Rescan", "Code"});
    }

    @Override
    protected String getActionName() {
        return "Rescan Custom Code Class Files";
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getDialog().getDialogContext().rescanCustomCode();
    }
}
