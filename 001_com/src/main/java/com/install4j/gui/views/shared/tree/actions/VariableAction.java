/*
 * Base of Swing actions on a variable tree; it holds the tree panel given at construction, which
 * subclasses reach through getTree when they fire.
 */
package com.install4j.gui.views.shared.tree.actions;

import com.install4j.gui.views.shared.variables.base.VariableTreePanelBase;

import javax.swing.AbstractAction;

/**
 * An action of a variable tree.
 */
public abstract class VariableAction extends AbstractAction {
    private final VariableTreePanelBase<?> tree;

    protected VariableAction(VariableTreePanelBase<?> tree) {
        this.tree = tree;
    }

    public VariableTreePanelBase<?> getTree() {
        return tree;
    }
}
