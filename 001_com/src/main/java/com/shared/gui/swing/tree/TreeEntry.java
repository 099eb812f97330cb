package com.shared.gui.swing.tree;

/**
 * A leaf of a BaseTreeModel that can be chosen: a value with a description.
 */
public abstract class TreeEntry<T> extends TreeNodeBase {
    protected TreeEntry() {
        super(null);
        setAllowsChildren(false);
    }

    public abstract String getDescription();

    public abstract T getCode();
}
