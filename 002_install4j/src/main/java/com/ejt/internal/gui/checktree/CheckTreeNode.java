package com.ejt.internal.gui.checktree;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a check tree with its check mark, text and icons.
 */
public class CheckTreeNode extends DefaultMutableTreeNode {
    private final CheckTreeModel model;
    private boolean selected;

    public CheckTreeNode(CheckTreeModel model, boolean selected) {
        this.model = model;
        this.selected = selected;
    }

    public CheckTreeModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * @param byUser true if the user toggled the check mark; only then selectionChanged is called
     */
    public void setSelected(boolean selected, boolean byUser) {
        this.selected = selected;
        model.selectionChanged(this);
        if (byUser) {
            selectionChanged();
        }
    }

    /**
     * Called after the user changed the check mark.
     */
    protected void selectionChanged() {
    }

    protected String getNodeText() {
        return String.valueOf(getUserObject());
    }

    /**
     * Null selects the tree's default icon.
     */
    public Icon getLeafIcon() {
        return null;
    }

    public Icon getOpenIcon() {
        return null;
    }

    public Icon getClosedIcon() {
        return null;
    }

    @Override
    public String toString() {
        return getNodeText();
    }
}
