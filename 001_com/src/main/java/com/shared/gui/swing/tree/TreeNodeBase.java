package com.shared.gui.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a selection tree.
 */
public class TreeNodeBase extends DefaultMutableTreeNode {
    public TreeNodeBase(Object userObject) {
        super(userObject);
    }
}
