package com.install4j.gui.views.editors.actions.base;

import com.install4j.gui.views.tree.editing.TreeController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The add action of a tree: adds a new item at the tree's selection.
 */
public class VariableAddAction extends AbstractAction {
    private final TreeController tree;

    public VariableAddAction(TreeController tree) {
        this.tree = tree;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        tree.addNew();
    }
}
