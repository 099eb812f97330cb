/*
 * Nothing is cached: each child query filters the source children again, and isShown may search a
 * whole subtree. Every source change and each new filter text is passed on as one structure change
 * from the root, while the hide and keep flags fire nothing. Matching is case-insensitive on
 * String.valueOf(node), with the filter trimmed; the root never counts as a match for
 * keepAllChildren.
 */
package com.jidesoft.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * STAND-IN for JIDE's commercial tree FilterableTreeModel: shows the nodes of another tree model
 * whose text contains the filter text, with their ancestors; the node objects are the other
 * model's. Without filter text it shows all nodes.
 */
public class FilterableTreeModel implements TreeModel {
    private final TreeModel model;
    private final List<TreeModelListener> listeners = new ArrayList<>();
    private String filterText = "";
    private boolean hideEmptyParentNode;
    private boolean keepAllChildren;

    public FilterableTreeModel(TreeModel model) {
        this.model = model;
        model.addTreeModelListener(new TreeModelListener() {
            @Override
            public void treeNodesChanged(TreeModelEvent e) {
                fireStructureChanged();
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
                fireStructureChanged();
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
                fireStructureChanged();
            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
                fireStructureChanged();
            }
        });
    }

    public TreeModel getActualModel() {
        return model;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText == null ? "" : filterText.trim().toLowerCase(Locale.ROOT);
        fireStructureChanged();
    }

    public void setHideEmptyParentNode(boolean hideEmptyParentNode) {
        this.hideEmptyParentNode = hideEmptyParentNode;
    }

    public void setKeepAllChildren(boolean keepAllChildren) {
        this.keepAllChildren = keepAllChildren;
    }

    private boolean matches(Object node) {
        return String.valueOf(node).toLowerCase(Locale.ROOT).contains(filterText);
    }

    /**
     * Shown: all nodes without filter text, a node that matches or has a descendant that
     * matches, and with keepAllChildren the children of a node that matches.
     */
    private boolean isShown(Object node, boolean parentMatches) {
        if (filterText.isEmpty() || (keepAllChildren && parentMatches) || matches(node)) {
            return true;
        }
        for (int i = 0; i < model.getChildCount(node); i++) {
            if (isShown(model.getChild(node, i), false)) {
                return true;
            }
        }
        return !hideEmptyParentNode && !model.isLeaf(node) && model.getChildCount(node) == 0;
    }

    private List<Object> visibleChildren(Object parent) {
        boolean parentMatches = !filterText.isEmpty() && parent != getRoot() && matches(parent);
        List<Object> children = new ArrayList<>();
        for (int i = 0; i < model.getChildCount(parent); i++) {
            Object child = model.getChild(parent, i);
            if (isShown(child, parentMatches)) {
                children.add(child);
            }
        }
        return children;
    }

    @Override
    public Object getRoot() {
        return model.getRoot();
    }

    @Override
    public Object getChild(Object parent, int index) {
        return visibleChildren(parent).get(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return visibleChildren(parent).size();
    }

    @Override
    public boolean isLeaf(Object node) {
        return model.isLeaf(node);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        model.valueForPathChanged(path, newValue);
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return visibleChildren(parent).indexOf(child);
    }

    @Override
    public void addTreeModelListener(TreeModelListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener listener) {
        listeners.remove(listener);
    }

    private void fireStructureChanged() {
        TreeModelEvent event = new TreeModelEvent(this, new TreePath(getRoot()));
        for (TreeModelListener listener : new ArrayList<>(listeners)) {
            listener.treeStructureChanged(event);
        }
    }
}
