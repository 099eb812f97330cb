/*
 * Moves and copies tree nodes by drag and drop and by clipboard paste. createTransferable captures
 * the selected nodes plus the expanded nodes below them and marks a drag as running. canImport
 * decides whether and how a drop or paste is allowed, and importData resolves name clashes,
 * inserts the nodes and restores expansion. exportDone detaches the originals after a move. The
 * dragging flag and dragData tell a drag started by this handler from data arriving from
 * elsewhere.
 */
package com.install4j.gui.views.tree.editing;

import com.install4j.IconLoader;
import com.shared.ui.swing.dnd.ComponentTransferHandler;
import com.shared.ui.swing.dnd.ObjectTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NodeTransferHandler extends ComponentTransferHandler {
    private DataFlavor flavor;
    private TreeController controller;
    private boolean dragging = false;
    private TransferData dragData;

    public NodeTransferHandler(TreeController controller) {
        this.controller = controller;
        // The MIME type embeds the controller's type name, so only trees with the same type name
        // accept each other's data.
        flavor = new DataFlavor("application/x-install4j." + controller.getTypeName() + ";class=" + TransferData.class.getName(), controller.getTypeName());
    }

    @Override
    protected JComponent getTransferComponent() {
        return getTree();
    }

    @Override
    protected DataFlavor[] getTransferFlavors() {
        return new DataFlavor[]{flavor};
    }

    @Override
    protected DataFlavor getTransferFlavor() {
        return flavor;
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        TreePath selectionPaths[] = getTree().getSelectionPaths();
        if (selectionPaths == null || selectionPaths.length == 0)
            return null;

        List selectedNodes = new ArrayList(selectionPaths.length);
        List expandedNodes = new ArrayList();

        for (TreePath selectionPath : selectionPaths) {
            // A single non-draggable path cancels the whole export, and nothing is recorded.
            if (!controller.isDraggable(selectionPath))
                return null;
            ConfigNode selectedNode = (ConfigNode) selectionPath.getLastPathComponent();
            selectedNodes.add(selectedNode);
            addExpandedDescendants(selectedNode, expandedNodes);
        }

        dragData = new TransferData(selectedNodes, expandedNodes);
        // Set only once the data is complete; canImport, checkNames and isDraggedChildOf read it
        // until exportDone clears it.
        dragging = true;

        return new ObjectTransferable(dragData, flavor);
    }

    /**
     * Records nodes whose paths are expanded so importData can expand them again. Descent stops at
     * collapsed children, so expanded nodes below a collapsed one are not recorded.
     */
    private void addExpandedDescendants(ConfigNode parent, List<ConfigNode> expandedNodes) {
        JTree tree = getTree();
        if (tree.isExpanded(new TreePath(parent.getPath())))
            expandedNodes.add(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            ConfigNode child = (ConfigNode) parent.getChildAt(i);
            if (tree.isExpanded(new TreePath(child.getPath()))) {
                expandedNodes.add(child);
                addExpandedDescendants(child, expandedNodes);
            }
        }
    }

    @Override
    protected void exportDone(JComponent source, Transferable data, int action) {
        dragging = false;
        if (data == null)
            return;
        // After a move, the originals held in dragData are removed from their parents; a copy
        // leaves them in place.
        if (action == DnDConstants.ACTION_MOVE && dragData != null) {
            for (ConfigNode configNode : dragData.getNodes()) {
                getModel().removeNodeFromParent(configNode);
            }
            controller.refresh();
        }
        dragData = null;
    }

    @Override
    public boolean canImport(TransferHandler.TransferSupport support) {
        if (!support.isDataFlavorSupported(flavor))
            return false;
        DropInfo dropInfo = getDropInfo(support);
        if (dropInfo.getParent() == null)
            return false;
        TransferData transferData = getDragData(support);
        if (transferData == null)
            return false;
        for (ConfigNode node : transferData.getNodes()) {
            // Every node must be accepted at the target parent and index, or the whole transfer is
            // refused.
            if (!controller.canDropAt(node, dropInfo.getParent(), dropInfo.getIndex()))
                return false;
        }
        if (support.isDrop()) {
            boolean canMove = true;
            // nodes that may not be copied are moved instead
            for (ConfigNode node : transferData.getNodes()) {
                // A requested copy that includes a node canCopy rejects is turned into a move, and
                // canMove records that copying is impossible.
                if (support.getDropAction() == DnDConstants.ACTION_COPY) {
                    if (!controller.canCopy(node)) {
                        support.setDropAction(DnDConstants.ACTION_MOVE);
                        canMove = false;
                    }
                }
            }
            // For a drag from this handler, a dragged folder may not land on itself or inside its
            // own subtree, since isNodeDescendant also matches the node itself.
            if (dragging) {
                for (ConfigNode node : dragData.getNodes()) {
                    if (node instanceof FolderNode && node.isNodeDescendant(dropInfo.getParent()))
                        return false;
                }
            } else if (support.getDropAction() == DnDConstants.ACTION_MOVE) {
                // Drops from elsewhere always become copies: a move turns into a copy, or is
                // refused if copying is impossible. For example, a copy from another tree that
                // includes an uncopyable node becomes a move above and is then refused here.
                if (canMove)
                    support.setDropAction(DnDConstants.ACTION_COPY);
                else
                    return false;
            }
        }
        return true;
    }

    @Override
    public boolean importData(TransferHandler.TransferSupport support) {
        if (!canImport(support)) {
            // Only a paste reports failure to the user; a refused drop just returns false.
            if (!support.isDrop()) {
                IconLoader.showMessage(getTree(), "Cannot paste clipboard contents at the selected node.", JOptionPane.WARNING_MESSAGE);
            }
            return false;
        }

        final TransferData transferData = getDragData(support);
        if (transferData == null)
            return false;

        final List nodes = transferData.getNodes();

        final DropInfo dropInfo = getDropInfo(support);
        int action = dropInfo.getAction();

        if (!checkNames(nodes, dropInfo.getParent(), action))
            return false;

        getTree().clearSelection();

        int index = dropInfo.getIndex();
        for (final Object object : nodes) {
            ConfigNode configNode = (ConfigNode) object;
            // With index -1 every node is appended, which keeps their order. Otherwise they take
            // consecutive positions: three nodes dropped at index 2 land at 2, 3 and 4.
            insertNode(configNode, index == -1 ? dropInfo : new DropInfo(dropInfo.getParent(), index++, action), action);
            controller.refresh();
        }

        expandNodes(transferData.getExpandedNodes());

        return true;
    }

    private DropInfo getDropInfo(TransferHandler.TransferSupport support) {
        int index;
        ConfigNode parent;
        int action;
        if (support.isDrop()) {
            JTree.DropLocation location = (JTree.DropLocation) support.getDropLocation();
            parent = (ConfigNode) location.getPath().getLastPathComponent();
            // For a drop, the index comes from the drop location, which JTree reports as -1 when
            // the drop is onto a node rather than between children.
            index = location.getChildIndex();
            action = support.getDropAction();
        } else {
            TreePath selectionPath = getTree().getSelectionPath();
            // A paste goes to the root when nothing is selected, to the end of a selected folder,
            // or to a selected item's index so it lands just before that item. Its action is
            // always copy.
            if (selectionPath == null) {
                parent = controller.getModel().getRootNode();
                index = -1;
            } else {
                ConfigNode selectedNode = (ConfigNode) selectionPath.getLastPathComponent();
                if (selectedNode instanceof FolderNode) {
                    parent = selectedNode;
                    index = -1;
                } else {
                    parent = (ConfigNode) selectedNode.getParent();
                    index = parent.getIndex(selectedNode);
                }
            }
            action = DnDConstants.ACTION_COPY;
        }
        return new DropInfo(parent, index, action);
    }

    private TransferData getDragData(TransferHandler.TransferSupport support) {
        TransferData transferData = null;
        try {
            transferData = (TransferData) support.getTransferable().getTransferData(flavor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transferData;
    }

    private boolean checkNames(List<ConfigNode> nodes, ConfigNode parent, int action) {
        for (final ConfigNode newNode : nodes) {
            if (newNode instanceof NameableNode) {
                // The check is skipped only for a move into a parent that already holds a dragged
                // node; copies are always checked. Names are compared only with the parent's
                // current children, not with other nodes in the same transfer.
                final boolean checkName = !isDraggedChildOf(parent) || action == DnDConstants.ACTION_COPY;
                if (checkName) {
                    String newName = ((NameableNode) newNode).getName();
                    if (!isNameUnique(newName, parent)) {
                        // A clashing copy is renamed, while a clashing move aborts the whole
                        // import with a warning. Nodes renamed earlier in the loop keep their new
                        // names.
                        if (action == DnDConstants.ACTION_COPY) {
                            ((NameableNode) newNode).setName(makeCopyName(newName, parent));
                        } else {
                            IconLoader.showMessage(controller.getParentComponent(), "An entry with the name \"" + newName + "\"" +
                                    " already exists on that level.", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private boolean isNameUnique(String name, ConfigNode parent) {
        for (int l = 0; l < parent.getChildCount(); l++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(l);
            // The match is exact and case-sensitive, and children that are not NameableNode are
            // ignored.
            if (child instanceof NameableNode && ((NameableNode) child).getName().equals(name)) {
                return false;
            }
        }
        return true;
    }

    protected String makeCopyName(String oldName, ConfigNode parent) {
        // For "Setup" this tries "Copy of Setup", then "Copy (2) of Setup", "Copy (3) of Setup"
        // and so on, until no sibling has that name.
        String newName = "Copy of " + oldName;
        if (!isNameUnique(newName, parent)) {
            int counter = 2;
            do {
                newName = "Copy (" + (counter++) + ") of " + oldName;
            } while (!isNameUnique(newName, parent));
        }
        return newName;
    }

    private boolean isDraggedChildOf(ConfigNode parentNode) {
        // Only a drag started by this handler can match; pastes and drops from elsewhere return
        // false.
        if (dragging) {
            for (ConfigNode node : dragData.getNodes()) {
                if (parentNode == node.getParent())
                    return true;
            }
        }
        return false;
    }

    private void insertNode(ConfigNode node, DropInfo dropInfo, int dropAction) {
        ConfigNode parent = dropInfo.getParent();
        int index = dropInfo.getIndex();
        if (index == -1)
            index = parent.getChildCount();
        // The node is initialized against the project config before insertion and told whether it
        // arrives as a copy. It is then added to the selection that importData cleared.
        node.initialize(controller.getParentComponent().getConfig(), dropAction == DnDConstants.ACTION_COPY);
        getModel().insertNodeInto(node, parent, index);
        getTree().addSelectionPath(new TreePath(node.getPath()));
    }

    private void expandNodes(List<ConfigNode> expandedNodes) {
        for (ConfigNode node : expandedNodes) {
            getTree().expandPath(new TreePath(node.getPath()));
        }
    }

    private JTree getTree() {
        return controller.getTree();
    }

    private NodeTreeModel getModel() {
        return controller.getModel();
    }

    private static class DropInfo {
        private ConfigNode parent;
        private int action;
        private int index;

        public DropInfo(ConfigNode parent, int index, int action) {
            this.parent = parent;
            this.index = index;
            this.action = action;
        }

        public ConfigNode getParent() {
            return parent;
        }

        public int getIndex() {
            return index;
        }

        public int getAction() {
            return action;
        }
    }

}
