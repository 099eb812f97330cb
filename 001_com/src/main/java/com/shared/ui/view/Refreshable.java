package com.shared.ui.view;

/**
 * Something that shows the current state of the model again on request.
 */
public interface Refreshable {
    void refresh();
}
