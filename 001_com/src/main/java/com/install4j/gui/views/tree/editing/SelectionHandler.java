package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;

/**
 * Shows the details of what is selected in a selection tree.
 */
public interface SelectionHandler<T> {
    ConfigFrame getContext();

    /**
     * The tree whose selection is shown.
     */
    T getView();

    void clearDetails();

    void showNoSelection();

    void showMultipleSelection();

    void showSelection(ConfigNode node);

    void refresh();
}
