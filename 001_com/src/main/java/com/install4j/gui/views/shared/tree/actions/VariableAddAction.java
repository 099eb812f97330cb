/*
 * Swing action that, when fired by any event, asks its variable tree panel to add a variable; the
 * event itself is not read.
 */
package com.install4j.gui.views.shared.tree.actions;

import com.install4j.gui.views.shared.variables.base.VariableTreePanelBase;

import java.awt.event.ActionEvent;

/**
 * Adds a new variable to the tree.
 */
public class VariableAddAction extends VariableAction {
    public VariableAddAction(VariableTreePanelBase<?> tree) {
        super(tree);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getTree().addVariable();
    }
}
