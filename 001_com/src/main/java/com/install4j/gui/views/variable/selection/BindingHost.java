package com.install4j.gui.views.variable.selection;

/**
 * Told by a BoundVariablePanel what happens in it.
 */
public interface BindingHost {
    /**
     * The selection changed.
     */
    default void onValueChanged() {
    }

    /**
     * The variables were loaded again; nothing is selected.
     */
    default void onReset() {
    }

    /**
     * The selection changed; buttons that need one may change.
     */
    default void updateButtonState() {
    }

    /**
     * In dialog mode, a variable was chosen by a double click.
     */
    default void onConfirm() {
    }
}
