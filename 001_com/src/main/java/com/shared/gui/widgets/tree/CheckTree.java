/*
 * Shows a flat list of check nodes under a hidden root and keeps each node's checked flag in step
 * with the check box selection model. setNodes loads the nodes and selects the paths of those
 * already checked, with the updating flag raised so the selection listener ignores that load. A
 * toggle by the user reaches the selection listener, which copies the selection state of every
 * top-level node into it and then notifies the listeners in the order they were added.
 */
package com.shared.gui.widgets.tree;

import com.jidesoft.swing.CheckBoxTree;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A list of check nodes with check boxes. Its change listeners hear of every toggle by the user.
 */
public class CheckTree extends CheckBoxTree {
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    private final List<ChangeListener> listeners = new ArrayList<>();
    /**
     * True only while setNodes rebuilds the children, so programmatic selection changes neither
     * overwrite the nodes' checked flags nor notify listeners.
     */
    private boolean updating;

    public CheckTree() {
        setModel(new DefaultTreeModel(root));
        setRootVisible(false);
        setShowsRootHandles(false);
        // Without dig-in, checking a box changes only that node and not its parent or children.
        setDigIn(false);
        setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value instanceof CheckNode) {
                    setIcon(((CheckNode<?>)value).getIcon());
                    // A disabled node paints greyed out, and isCheckBoxEnabled below also keeps
                    // its box from being toggled.
                    setEnabled(((CheckNode<?>)value).isEnabled());
                }
                return this;
            }
        });
        getCheckBoxTreeSelectionModel().addTreeSelectionListener(e -> {
            if (!updating) {
                for (int i = 0; i < root.getChildCount(); i++) {
                    CheckNode<?> node = (CheckNode<?>)root.getChildAt(i);
                    // Every child of root is a CheckNode, since only setNodes adds children.
                    node.setChecked(getCheckBoxTreeSelectionModel().isPathSelected(new TreePath(node.getPath())));
                }
                for (ChangeListener listener : listeners) {
                    listener.stateChanged(new ChangeEvent(this));
                }
            }
        });
    }

    public void setNodes(List<? extends CheckNode<?>> nodes) {
        updating = true;
        try {
            root.removeAllChildren();
            List<TreePath> checked = new ArrayList<>();
            for (CheckNode<?> node : nodes) {
                root.add(node);
                if (node.isChecked()) {
                    checked.add(new TreePath(node.getPath()));
                }
            }
            ((DefaultTreeModel)getModel()).nodeStructureChanged(root);
            // Runs after nodeStructureChanged so the selected paths name nodes the model already
            // holds; updating is still true here, so the listener skips this change.
            getCheckBoxTreeSelectionModel().setSelectionPaths(checked.toArray(new TreePath[0]));
        } finally {
            updating = false;
        }
    }

    @Override
    public boolean isCheckBoxEnabled(TreePath path) {
        Object node = path.getLastPathComponent();
        // A path ending in anything other than a CheckNode keeps an enabled box.
        return !(node instanceof CheckNode) || ((CheckNode<?>)node).isEnabled();
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }
}
