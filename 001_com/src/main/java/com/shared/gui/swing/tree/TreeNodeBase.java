package com.shared.gui.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a BaseTreeModel.
 */
public abstract class TreeNodeBase extends DefaultMutableTreeNode {
    protected TreeNodeBase(Object userObject) {
        super(userObject);
    }
}
