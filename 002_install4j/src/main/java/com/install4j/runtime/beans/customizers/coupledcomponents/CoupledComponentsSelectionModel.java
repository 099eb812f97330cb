/*
 * Tree model behind the coupled-components check tree. read rebuilds the nodes from the form's
 * component tree, creating a component node or a group node for each entry, recursing into group
 * children and skipping excluded components. It then expands the parents of checked nodes whose
 * own box is unchecked. getSelectedIds walks the same tree depth-first to collect the ids of every
 * checked node.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.ejt.internal.gui.checktree.CheckTreeModel;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.runtime.installer.frontend.LayoutGroupImpl;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class CoupledComponentsSelectionModel extends CheckTreeModel {
    private CoupledComponentsCustomizer coupledComponentsCustomizer;
    /**
     * Filled during addNodes and used only to expand paths at the end of read, once all nodes
     * exist.
     */
    private List<AbstractCoupledComponentsSelectionNode> expandedNodes;

    public CoupledComponentsSelectionModel(CoupledComponentsCustomizer coupledComponentsCustomizer) {
        super(new DefaultMutableTreeNode(), coupledComponentsCustomizer);
        this.coupledComponentsCustomizer = coupledComponentsCustomizer;
        expandedNodes = new ArrayList<>();
    }

    public CoupledComponentsCustomizer getCustomizer() {
        return coupledComponentsCustomizer;
    }

    public void read(List tree, List<String> selectedIds) {
        expandedNodes.clear();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)getRoot();
        // Old nodes are discarded on every read, which is why undo edits look their node up again
        // by id.
        root.removeAllChildren();
        addNodes(root, tree, selectedIds);
        // The structure change is announced before expanding, so the tree knows the new paths when
        // expandPath is called.
        nodeStructureChanged(root);

        expandNodes();
    }

    private void expandNodes() {
        for (AbstractCoupledComponentsSelectionNode expandedNode : expandedNodes) {
            getTree().expandPath(new TreePath(expandedNode.getPath()));
        }
    }

    private void addNodes(DefaultMutableTreeNode node, List tree, List<String> selectedIds) {
        for (Object o : tree) {
            if (o instanceof FormComponent) {
                FormComponent component = (FormComponent)o;
                if (coupledComponentsCustomizer.isComponentExcluded(component)) {
                    continue;
                }
                // Ids of components and of groups share one list, so a single contains check
                // covers both kinds.
                boolean isSelected = selectedIds.contains(getFormEnvironment().getId(component));
                CoupledComponentSelectionNode selectionNode = new CoupledComponentSelectionNode(this, component, isSelected);
                node.add(selectionNode);
                checkExpanded(selectionNode);
            } else if (o instanceof LayoutGroup) {
                // Groups are cast to LayoutGroupImpl to reach the internal id and children.
                // Another LayoutGroup implementation here would throw ClassCastException.
                LayoutGroupImpl group = (LayoutGroupImpl)o;

                boolean isSelected = selectedIds.contains(group.getInternalId());
                CoupledGroupSelectionNode groupNode = new CoupledGroupSelectionNode(this, group, isSelected);
                node.add(groupNode);
                checkExpanded(groupNode);
                // The group node is added before recursing, so children can see their parent in
                // checkExpanded.
                addNodes(groupNode, group.getChildren(), selectedIds);
            }
        }
    }

    private void checkExpanded(AbstractCoupledComponentsSelectionNode selectionNode) {
        if (selectionNode.getParent() instanceof AbstractCoupledComponentsSelectionNode) {
            AbstractCoupledComponentsSelectionNode parentNode = (AbstractCoupledComponentsSelectionNode)selectionNode.getParent();
            // A parent is expanded only when it is unchecked and holds a checked child. A parent
            // with three checked children is added three times, and expanding it again has no
            // further effect.
            if (selectionNode.isSelected() && !parentNode.isSelected()) {
                expandedNodes.add(parentNode);
            }
        }
    }

    public FormEnvironment getFormEnvironment() {
        return coupledComponentsCustomizer.getFormComponent().getFormEnvironment();
    }

    public List<String> getSelectedIds() {
        ArrayList<String> selectedIds = new ArrayList<>();
        fillSelectedIds(selectedIds, (DefaultMutableTreeNode)getRoot());
        return selectedIds;
    }

    private void fillSelectedIds(ArrayList<String> selectedIds, DefaultMutableTreeNode defaultMutableTreeNode) {
        // Every child is assumed to be a coupled node, since read only adds those under the root.
        // Unchecked nodes are still descended into, so a checked child of an unchecked group is
        // found.
        Enumeration en = defaultMutableTreeNode.children();
        while (en.hasMoreElements()) {
            AbstractCoupledComponentsSelectionNode node = (AbstractCoupledComponentsSelectionNode)en.nextElement();
            if (node.isSelected()) {
                selectedIds.add(node.getId());
            }
            fillSelectedIds(selectedIds, node);
        }
    }
}
