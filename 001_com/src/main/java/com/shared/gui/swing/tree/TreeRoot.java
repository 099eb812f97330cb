package com.shared.gui.swing.tree;

/**
 * The hidden root of a BaseTreeModel.
 */
public class TreeRoot extends TreeNodeBase {
    public TreeRoot() {
        super("");
    }
}
