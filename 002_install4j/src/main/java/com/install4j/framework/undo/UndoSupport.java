package com.install4j.framework.undo;

import javax.swing.undo.UndoManager;

/**
 * The undo history of a view.
 */
public class UndoSupport {
    private final UndoManager undoManager = new UndoManager();

    public UndoManager getUndoManager() {
        return undoManager;
    }
}
