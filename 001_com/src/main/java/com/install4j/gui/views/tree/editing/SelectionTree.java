/*
 * A TreeController that disables drag and drop, allows removal, and reports each selection change
 * to a SelectionHandler. valueChanged lets the controller update first and clears the handler's
 * details. It then shows no selection, a multiple selection or the single selected node.
 */
package com.install4j.gui.views.tree.editing;

import java.awt.Dimension;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

public abstract class SelectionTree extends TreeController {
    private static final Dimension PREFERRED_SIZE = new Dimension(200, 300);

    private SelectionHandler listener;

    public SelectionTree(SelectionHandler listener) {
        super(listener.getContext());
        this.listener = listener;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        super.valueChanged(e);
        listener.clearDetails();

        TreePath[] selectionPaths = getTree().getSelectionPaths();
        if (selectionPaths == null || selectionPaths.length == 0) {
            listener.showNoSelection();
        } else if (selectionPaths.length > 1) {
            listener.showMultipleSelection();
        } else {
            listener.showSelection((ConfigNode) selectionPaths[0].getLastPathComponent());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The fixed 200 by 300 preferred size is set after the base view is built.
        setPreferredSize(PREFERRED_SIZE);
    }

    @Override
    protected boolean allowsDrag() {
        return false;
    }

    @Override
    protected boolean allowsDrop() {
        return false;
    }

    @Override
    protected void customizeItem(ItemNode node) {
    }

    @Override
    protected void customizeFolder(FolderNode node) {
    }

    @Override
    protected boolean allowsRemove() {
        return true;
    }

    @Override
    public void refresh() {
        // Refresh goes to the handler instead of the controller's own refresh.
        listener.refresh();
    }
}
