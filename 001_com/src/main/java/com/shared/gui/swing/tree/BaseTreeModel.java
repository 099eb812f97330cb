package com.shared.gui.swing.tree;

import javax.swing.tree.DefaultTreeModel;

/**
 * A tree of named folders with entries as leaves. Folders are found or made along slash paths.
 */
public class BaseTreeModel extends DefaultTreeModel {
    public BaseTreeModel() {
        super(new TreeRoot(), true);
    }

    /**
     * The folder for a path below the root; the last element is the leaf's name and is skipped.
     */
    protected TreeNodeBase findNode(String[] pathElements) {
        return findNodeIn(pathElements, (TreeNodeBase)root);
    }

    /**
     * The folder for a path below the parent, made where missing; the last element is skipped.
     */
    protected TreeNodeBase findNodeIn(String[] pathElements, TreeNodeBase parent) {
        TreeNodeBase node = parent;
        for (int i = 0; i < pathElements.length - 1; i++) {
            node = findChild(node, pathElements[i]);
        }
        return node;
    }

    private static TreeNodeBase findChild(TreeNodeBase parent, String name) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof NamedNode child && child.getName().equals(name)) {
                return child;
            }
        }
        NamedNode child = new NamedNode(name);
        parent.add(child);
        return child;
    }

    protected void addEntry(TreeEntry<?> entry, TreeNodeBase parent) {
        parent.add(entry);
    }
}
