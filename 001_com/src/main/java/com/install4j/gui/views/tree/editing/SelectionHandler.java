package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;

/**
 * Shows the details of what is selected in a tree view. A selection tree tells it which of no,
 * several or one node is selected; a handler that shows no details needs only refresh.
 */
public interface SelectionHandler<T> {
    ConfigFrame getContext();

    /**
     * The tree view whose selection is shown.
     */
    T getView();

    /**
     * Shows the selection again after it changed.
     */
    void refresh();

    default void clearDetails() {
    }

    default void showNoSelection() {
    }

    default void showMultipleSelection() {
    }

    default void showSelection(ConfigNode node) {
    }
}
