/*
 * Check-tree node base for the coupled-components tree, where each node stands for a form
 * component or a layout group and is identified by a string id. Every selection change records an
 * undoable edit in the undo manager of the customizer's beans view. Undo and redo look the node up
 * again by id in the model's current tree before setting its selection. This lets an edit still
 * apply after the model has rebuilt its nodes in read.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.ejt.internal.gui.checktree.CheckTreeNode;
import com.install4j.framework.undo.ComponentEdit;
import com.install4j.framework.undo.SelectionState;
import com.install4j.framework.undo.UndoSupport;
import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.ide.gui.views.beans.selection.ViewSelectionState;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import java.util.Enumeration;

public abstract class AbstractCoupledComponentsSelectionNode extends CheckTreeNode {

    protected AbstractCoupledComponentsSelectionNode(CoupledComponentsSelectionModel model, boolean isSelected) {
        super(model, isSelected);
    }

    @Override
    public CoupledComponentsSelectionModel getModel() {
        return (CoupledComponentsSelectionModel)super.getModel();
    }

    public abstract String getId();

    protected abstract String getUndoText();

    @Override
    protected void selectionChanged() {
        // The superclass runs first, so isSelected() and getUndoText() below already reflect the
        // new state. The edit stores that state, and undo applies its negation.
        super.selectionChanged();
        BeansView view = getModel().getCustomizer().getView();
        UndoSupport undoSupport = view.getUndoSupport();
        undoSupport.getUndoManager().addEdit(new CoupledComponentSelectedEdit(isSelected(), getUndoText(), new ViewSelectionState(view.getContext()), getModel().getCustomizer().getCheckTree(), undoSupport));
    }

    /**
     * Holds only the selection value reached by the change. Undo sets the opposite value and redo
     * sets the stored value again, both on the node found by refreshNode.
     */
    private class CoupledComponentSelectedEdit extends ComponentEdit {
        private boolean selected;

        public CoupledComponentSelectedEdit(boolean selected, String undoText, SelectionState selectionState, JComponent component, UndoSupport undoSupport) {
            super(undoText, selectionState, component, undoSupport);
            this.selected = selected;
        }

        @Override
        protected void undoChange() {
            applySelected(!selected);
        }

        @Override
        protected void redoChange() {
            applySelected(selected);
        }

        private void applySelected(boolean value) {
            // The node that created this edit may no longer be in the tree, because read removes
            // all children and creates new nodes, so a node with the same id is looked up first.
            AbstractCoupledComponentsSelectionNode node = refreshNode();

            node.setSelected(value, false);
        }

        private AbstractCoupledComponentsSelectionNode refreshNode() {
            // looks up the current node with the same id anywhere in the tree, falling back to this node
            DefaultMutableTreeNode root = (DefaultMutableTreeNode)AbstractCoupledComponentsSelectionNode.this.getModel().getRoot();
            Enumeration<?> nodes = root.preorderEnumeration();
            while (nodes.hasMoreElements()) {
                Object node = nodes.nextElement();
                if (node instanceof AbstractCoupledComponentsSelectionNode) {
                    AbstractCoupledComponentsSelectionNode child = (AbstractCoupledComponentsSelectionNode)node;
                    // Ids are compared with equals, and the first match in preorder wins. If two
                    // nodes had the same id, the one nearer the top would always be chosen.
                    if (AbstractCoupledComponentsSelectionNode.this.getId().equals(child.getId())) {
                        return child;
                    }
                }
            }
            // Used when no node with this id exists any more, for example after the component was
            // removed from the form.
            return AbstractCoupledComponentsSelectionNode.this;
        }
    }
}
