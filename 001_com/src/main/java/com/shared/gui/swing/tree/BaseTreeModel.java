package com.shared.gui.swing.tree;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model of a selection tree: folders found or made by their path of names, and entries in
 * them.
 */
public class BaseTreeModel extends DefaultTreeModel {
    public BaseTreeModel() {
        super(new TreeRoot());
    }

    /**
     * The folder for all path elements but the last, made below the root as needed.
     */
    protected TreeNodeBase findNode(String[] path) {
        return findNodeIn(path, (TreeNodeBase)root);
    }

    /**
     * The folder for all path elements but the last, made below the node as needed.
     */
    protected TreeNodeBase findNodeIn(String[] path, TreeNodeBase node) {
        TreeNodeBase current = node;
        for (int i = 0; i < path.length - 1; i++) {
            current = findChild(current, path[i]);
        }
        return current;
    }

    private static TreeNodeBase findChild(TreeNodeBase parent, String name) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof NamedNode child && name.equals(child.getName())) {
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
