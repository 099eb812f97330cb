package com.commons.gui.edit;

/**
 * Told of each edit of a text component.
 */
public interface EditCallback {
    void onEdit();
}
