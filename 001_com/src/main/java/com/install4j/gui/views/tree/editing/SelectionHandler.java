package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;

/**
 * Shows the details of what is selected in a tree view.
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
}
