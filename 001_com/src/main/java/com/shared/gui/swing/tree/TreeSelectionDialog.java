package com.shared.gui.swing.tree;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * A dialog that lets the user choose an entry of a tree; the selected entry's description is
 * shown beside the tree.
 */
public abstract class TreeSelectionDialog<T> extends ConfigObject {
    private BaseTreeModel model;
    private JTree tree;
    private final JTextArea descriptionArea = new JTextArea(4, 30);

    protected TreeSelectionDialog(ConfigEditorDelegate owner) {
        super(owner);
    }

    protected TreeSelectionDialog(ConfigEditorContext owner) {
        super(owner);
    }

    /**
     * Builds the dialog; subclasses call it once their fields are set.
     */
    protected void initialize() {
        setupDialog();
        setTitle(getPrompt());
    }

    protected abstract String getItemName();

    protected abstract String getDialogKey();

    protected abstract String getPrompt();

    protected abstract BaseTreeModel createTree();

    protected abstract CellRendererBase createTreeCellRenderer();

    /**
     * Whether the chosen value counts as no choice.
     */
    protected abstract boolean isEmptyValue(T value);

    @Override
    protected String getResourceBundleName() {
        return getDialogKey();
    }

    @Override
    protected void initComponents() {
        model = createTree();
        tree = new JTree(model);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(createTreeCellRenderer());
        tree.addTreeSelectionListener(e -> updatePreview(getSelectedEntry()));
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
    }

    @SuppressWarnings("unchecked")
    private TreeEntry<T> getSelectedEntry() {
        Object node = tree.getLastSelectedPathComponent();
        return node instanceof TreeEntry<?> entry ? (TreeEntry<T>)entry : null;
    }

    /**
     * Shows the entry's description; null clears it.
     */
    protected void updatePreview(TreeEntry<T> entry) {
        descriptionArea.setText(entry == null ? "" : entry.getDescription());
    }

    protected JideSplitPane createSplitPane() {
        return new JideSplitPane(JideSplitPane.VERTICAL_SPLIT);
    }

    /**
     * The description of the selected entry.
     */
    protected JComponent createTreePanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(new JLabel("Description:"), BorderLayout.NORTH);
        panel.add(new JScrollPane(descriptionArea), BorderLayout.CENTER);
        return panel;
    }

    /**
     * The tree with the prompt above it; with filter, also a note that typing searches.
     */
    protected JPanel createNavigationPanel(boolean filter) {
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(new JLabel(getPrompt() + ":"), BorderLayout.NORTH);
        panel.add(new JScrollPane(tree), BorderLayout.CENTER);
        return panel;
    }

    /**
     * Room for buttons of the subclass above the OK and Cancel buttons.
     */
    protected JComponent createButtonPanel() {
        return new JPanel();
    }

    /**
     * Shows the tree again after its model was reloaded, with all folders expanded; with
     * clearSelection, nothing stays selected.
     */
    protected void refresh(boolean clearSelection) {
        if (clearSelection) {
            tree.clearSelection();
        }
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    /**
     * Shows the dialog; the chosen entry's value, or null if the user cancels or chooses no
     * entry.
     */
    public T getSelectedCode() {
        refresh(false);
        setVisible(true);
        TreeEntry<T> entry = getSelectedEntry();
        if (isCancelled() || entry == null || isEmptyValue(entry.getCode())) {
            return null;
        }
        return entry.getCode();
    }

    /**
     * The renderer of the tree's nodes.
     */
    protected class CellRendererBase extends DefaultTreeCellRenderer {
    }
}
