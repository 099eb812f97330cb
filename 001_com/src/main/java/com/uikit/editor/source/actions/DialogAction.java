package com.uikit.editor.source.actions;

import javax.swing.AbstractAction;

/**
 * An action of an editor that works on the editor's dialog or panel D; its action name is the
 * name the key map binds keys to.
 */
public abstract class DialogAction<D> extends AbstractAction {
    private final D dialog;

    protected DialogAction(D dialog) {
        this.dialog = dialog;
    }

    protected abstract String getActionName();

    public D getDialog() {
        return dialog;
    }

    /**
     * The name for the key map.
     */
    public String getKeyMapName() {
        return getActionName();
    }
}
