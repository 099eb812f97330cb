package com.shared.gui.swing.tree;

/**
 * A leaf of a selection tree that the user can choose: a described value.
 */
public abstract class TreeEntry<T> extends TreeNodeBase {
    protected TreeEntry() {
        super(null);
        setAllowsChildren(false);
    }

    public abstract String getDescription();

    public abstract T getCode();
}
