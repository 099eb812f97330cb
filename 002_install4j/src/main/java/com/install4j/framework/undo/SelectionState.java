package com.install4j.framework.undo;

/**
 * What was selected in a view when an edit was made; undo and redo select it again.
 */
public interface SelectionState {
    void restore();
}
