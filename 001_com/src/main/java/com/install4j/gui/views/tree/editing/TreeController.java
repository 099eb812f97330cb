package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;
import com.shared.util.swing.CellEditorBase;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Base of the editable configuration trees: the tree with its renderer, in-place name editor and
 * transfer handler for drag and drop and the clipboard. Subclasses say what may be dragged,
 * dropped, renamed and removed. The constructor builds the view, before subclass fields are set.
 */
public abstract class TreeController extends JComponent implements TreeSelectionListener, CellEditorBase.Mode {
    private final ConfigFrame context;
    private NodeTreeModel model;
    private JTree tree;
    private boolean editing = true;

    protected TreeController(ConfigFrame context) {
        this.context = context;
        initView();
    }

    protected abstract NodeTreeModel createTreeModel();

    protected abstract NodeRenderer createRenderer();

    /**
     * Names the kind of nodes; transfers go only between trees of one type name.
     */
    public abstract String getTypeName();

    protected abstract boolean allowsDrag();

    protected abstract boolean allowsDrop();

    protected abstract boolean allowsRemove();

    /**
     * Called for an item the user just added, before it is selected.
     */
    protected abstract void customizeItem(ItemNode node);

    /**
     * Called for a folder the user just added, after it is selected.
     */
    protected abstract void customizeFolder(FolderNode node);

    protected void initView() {
        setLayout(new BorderLayout());
        model = createTreeModel();
        tree = new JTree(model);
        tree.setShowsRootHandles(true);
        NodeRenderer renderer = createRenderer();
        tree.setCellRenderer(renderer);
        tree.setCellEditor(new NodeCellEditor(this, renderer, new NodeCellEditor.TextFieldEditor(this)));
        tree.setEditable(true);
        tree.setInvokesStopCellEditing(true);
        tree.addTreeSelectionListener(this);
        if (allowsDrag() || allowsDrop()) {
            tree.setTransferHandler(new NodeTransferHandler(this));
            tree.setDragEnabled(allowsDrag());
            tree.setDropMode(DropMode.ON_OR_INSERT);
        }
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public ConfigFrame getContext() {
        return context;
    }

    /**
     * The window dialogs and messages of the tree belong to.
     */
    public ConfigFrame getParentComponent() {
        return context;
    }

    public JTree getTree() {
        return tree;
    }

    public NodeTreeModel getModel() {
        return model;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        updateSelection(tree.getSelectionPaths());
    }

    /**
     * The actions follow the selection; while a name is edited in place, they are off.
     */
    public void updateSelection(TreePath[] paths) {
        updateActions(editing ? getSelectedNodes(paths) : new ArrayList<>());
    }

    /**
     * Enables the subclass's actions for the selected nodes.
     */
    protected void updateActions(List<ConfigNode> selectedNodes) {
    }

    public List<ConfigNode> getSelectedNodes() {
        return getSelectedNodes(tree.getSelectionPaths());
    }

    private static List<ConfigNode> getSelectedNodes(TreePath[] paths) {
        List<ConfigNode> nodes = new ArrayList<>();
        if (paths != null) {
            for (TreePath path : paths) {
                nodes.add((ConfigNode)path.getLastPathComponent());
            }
        }
        return nodes;
    }

    /**
     * False while a name is edited in place.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) {
            updateActions(new ArrayList<>());
        }
    }

    public boolean isEditingLocked() {
        return false;
    }

    /**
     * Named nodes other than the root can be renamed in place.
     */
    public boolean isEditable(TreePath path) {
        Object node = path.getLastPathComponent();
        return node instanceof NameableNode && node != model.getRoot();
    }

    @Override
    public boolean isCellEditable(CellEditorBase editor, String columnName, Object value) {
        return true;
    }

    /**
     * Sets up the in-place editor's field for the value about to be edited.
     */
    public void configureEditor(JTextField textField, Object value) {
    }

    public boolean isDraggable(TreePath path) {
        return allowsDrag() && path.getLastPathComponent() != model.getRoot();
    }

    /**
     * Whether node may go below parent at index (-1 appends).
     */
    public boolean canDropAt(ConfigNode node, ConfigNode parent, int index) {
        return allowsDrop() && parent instanceof FolderNode;
    }

    /**
     * Whether node may be copied; a node that may not is moved instead.
     */
    public boolean canCopy(ConfigNode node) {
        return true;
    }

    /**
     * Inserts a node the user added below parent (at the end for -1) and selects it.
     */
    public void addNode(ConfigNode node, ConfigNode parent, int index) {
        if (node instanceof ItemNode) {
            customizeItem((ItemNode)node);
        }
        model.insertNodeInto(node, parent, index == -1 ? parent.getChildCount() : index);
        TreePath path = new TreePath(node.getPath());
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
        if (node instanceof FolderNode) {
            customizeFolder((FolderNode)node);
        }
    }

    /**
     * Adds a new item at the selection; the tree's add action calls it.
     */
    public void addNew() {
    }

    /**
     * Removes the selected nodes other than the root.
     */
    public void removeSelected() {
        if (!allowsRemove()) {
            return;
        }
        for (ConfigNode node : getSelectedNodes()) {
            if (node != model.getRoot() && node.getParent() != null) {
                model.removeNodeFromParent(node);
            }
        }
        refresh();
    }

    public void refresh() {
        tree.repaint();
    }
}
