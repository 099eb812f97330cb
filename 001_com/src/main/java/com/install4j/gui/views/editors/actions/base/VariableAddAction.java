package com.install4j.gui.views.editors.actions.base;

import com.install4j.gui.views.tree.editing.TreeController;
import com.shared.gui.swing.BaseAction;

import java.awt.event.ActionEvent;

/**
 * The add action of a tree: adds a new item at the tree's selection.
 */
public class VariableAddAction extends BaseAction {
    private final TreeController tree;

    public VariableAddAction(TreeController tree) {
        this.tree = tree;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        tree.addNew();
    }
}
