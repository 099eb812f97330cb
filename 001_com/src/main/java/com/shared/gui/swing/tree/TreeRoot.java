package com.shared.gui.swing.tree;

/**
 * The hidden root of a selection tree.
 */
public class TreeRoot extends TreeNodeBase {
    public TreeRoot() {
        super("");
    }
}
