package com.ejt.internal.gui.checktree;

import com.ejt.internal.util.Modifiable;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The model of a check tree. Each change of a check mark is reported to the modifiable.
 */
public class CheckTreeModel extends DefaultTreeModel {
    private final Modifiable modifiable;
    private JTree tree;

    public CheckTreeModel(DefaultMutableTreeNode root, Modifiable modifiable) {
        super(root);
        this.modifiable = modifiable;
    }

    /**
     * The tree that shows this model, for expanding paths.
     */
    public JTree getTree() {
        return tree;
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    void selectionChanged(CheckTreeNode node) {
        nodeChanged(node);
        modifiable.modified();
    }
}
