package com.install4j.framework.undo;

import javax.swing.JComponent;
import javax.swing.undo.AbstractUndoableEdit;

/**
 * An undoable change made in a component of a view. Undo and redo first select again what was
 * selected when the change was made, then change the value back or again.
 */
public abstract class ComponentEdit extends AbstractUndoableEdit {
    private final String presentationName;
    private final SelectionState selectionState;
    private final JComponent component;

    protected ComponentEdit(String presentationName, SelectionState selectionState, JComponent component, UndoSupport undoSupport) {
        this.presentationName = presentationName;
        this.selectionState = selectionState;
        this.component = component;
    }

    protected abstract void undoChange();

    protected abstract void redoChange();

    @Override
    public void undo() {
        super.undo();
        selectionState.restore();
        undoChange();
        component.repaint();
    }

    @Override
    public void redo() {
        super.redo();
        selectionState.restore();
        redoChange();
        component.repaint();
    }

    @Override
    public String getPresentationName() {
        return presentationName;
    }
}
