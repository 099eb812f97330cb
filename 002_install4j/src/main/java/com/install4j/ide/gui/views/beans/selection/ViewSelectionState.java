package com.install4j.ide.gui.views.beans.selection;

import com.install4j.framework.undo.SelectionState;

import java.awt.Window;

/**
 * The selection of the screens and actions view when an edit was made: restoring it brings the
 * project window to the front again.
 */
public class ViewSelectionState implements SelectionState {
    private final Object context;

    public ViewSelectionState(Object context) {
        this.context = context;
    }

    @Override
    public void restore() {
        if (context instanceof Window window) {
            window.toFront();
        }
    }
}
