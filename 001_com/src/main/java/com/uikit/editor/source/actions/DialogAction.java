package com.uikit.editor.source.actions;

import com.shared.gui.swing.BaseAction;

/**
 * An editor action of a dialog, registered under its action name.
 */
public abstract class DialogAction<D> extends BaseAction {
    private final D dialog;

    protected DialogAction(D dialog) {
        this.dialog = dialog;
    }

    public D getDialog() {
        return dialog;
    }

    protected abstract String getActionName();
}
