/*
 * A modal chooser built on a subclass's BaseTreeModel. The tree hides its root. Selecting a row
 * shows the entry's description and enables OK only for a leaf whose value isEmptyValue does not
 * reject. getSelectedCode shows the dialog and returns that value. Subclasses must call initialize
 * once; it creates the tree, the description area and the OK button before createContentPanel lays
 * them out through the panel helpers. The cancelled flag, set by close, tells getSelectedCode
 * whether OK or a double click ended the dialog.
 */
package com.shared.gui.swing.tree;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A modal dialog that offers the entries of a BaseTreeModel and returns the value of the chosen
 * one, with the entry's description and a preview beside the tree.
 */
public abstract class TreeSelectionDialog<T> extends JDialog {
    private BaseTreeModel model;
    private JTree tree;
    private JTextArea descriptionArea;
    private JButton okButton;
    /**
     * True except after OK or a double click; it starts true and is reset to true before each
     * showing, so Escape, Cancel or closing the window all return null.
     */
    private boolean cancelled = true;

    protected TreeSelectionDialog(ConfigEditorDelegate delegate) {
        // The delegate must be a Window, or the cast throws ClassCastException.
        super((Window)delegate);
        setModal(true);
    }

    protected TreeSelectionDialog(ConfigEditorContext context) {
        super((Window)context);
        setModal(true);
    }

    protected abstract String getItemName();

    protected abstract String getDialogKey();

    protected abstract String getPrompt();

    protected abstract BaseTreeModel createTree();

    protected abstract CellRendererBase createTreeCellRenderer();

    protected abstract JComponent createContentPanel();

    protected abstract int getPreferredWidth();

    protected abstract int getPreferredHeight();

    /**
     * True if a value can't be chosen.
     */
    protected abstract boolean isEmptyValue(T value);

    /**
     * initComponents must run before createContentPanel, whose panels add the tree, description
     * area and OK button it makes.
     */
    protected void initialize() {
        setName(getDialogKey());
        setTitle(getPrompt());
        initComponents();
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(createContentPanel());
        setContentPane(content);
        getRootPane().setDefaultButton(okButton);
        // Escape cancels, like the Cancel button.
        getRootPane().registerKeyboardAction(e -> close(true), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        setSize(getPreferredWidth(), getPreferredHeight());
        setLocationRelativeTo(getOwner());
    }

    protected void initComponents() {
        model = createTree();
        tree = new JTree(model);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(createTreeCellRenderer());
        tree.addTreeSelectionListener(e -> updatePreview(getSelectedEntry()));
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click chooses the entry only when OK is enabled, so folders and empty
                // values are never returned this way.
                if (e.getClickCount() == 2 && okButton.isEnabled() && getSelectedEntry() != null) {
                    close(false);
                }
            }
        });
        descriptionArea = new JTextArea(3, 20);
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        okButton = new JButton("OK");
        okButton.addActionListener(e -> close(false));
        okButton.setEnabled(false);
    }

    /**
     * Shows the dialog; the value of the chosen entry, or null if cancelled.
     */
    public T getSelectedCode() {
        // Sets the OK button and the description for a selection kept from an earlier showing.
        updatePreview(getSelectedEntry());
        cancelled = true;
        setVisible(true);
        TreeEntry<T> entry = getSelectedEntry();
        return cancelled || entry == null ? null : entry.getCode();
    }

    /**
     * Shows the model anew with all folders expanded; the selection is kept only if asked.
     */
    protected void refresh(boolean keepSelection) {
        TreePath selection = tree.getSelectionPath();
        // reload rebuilds the rows from the model and leaves the folders collapsed.
        model.reload();
        // getRowCount is read anew on each pass, so rows that appear when a folder expands are
        // expanded too. For a folder A holding folder B, row 0 is A; expanding it adds B at row 1,
        // which the next pass expands.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
        if (keepSelection && selection != null) {
            tree.setSelectionPath(selection);
        } else {
            tree.clearSelection();
        }
    }

    /**
     * Shows the entry's description; only an entry with a value can be chosen.
     */
    @SuppressWarnings("unchecked")
    protected void updatePreview(TreeEntry<T> entry) {
        descriptionArea.setText(entry == null ? "" : entry.getDescription());
        descriptionArea.setCaretPosition(0);
        // The value is read only for a selected leaf; isEmptyValue lets a subclass refuse entries
        // that have no usable value.
        okButton.setEnabled(entry != null && !isEmptyValue(entry.getCode()));
        // The tooltip tells why OK is disabled, such as Select a script for an item name of
        // script.
        okButton.setToolTipText(okButton.isEnabled() ? null : "Select a " + getItemName());
    }

    @SuppressWarnings("unchecked")
    protected TreeEntry<T> getSelectedEntry() {
        TreePath path = tree.getSelectionPath();
        // A selected folder and an empty selection both give null; only a TreeEntry leaf counts.
        return path != null && path.getLastPathComponent() instanceof TreeEntry ? (TreeEntry<T>)path.getLastPathComponent() : null;
    }

    protected JideSplitPane createSplitPane() {
        JideSplitPane splitPane = new JideSplitPane(JideSplitPane.VERTICAL_SPLIT);
        // The panes are stacked top to bottom, and the gripper lets the user drag the divider.
        splitPane.setShowGripper(true);
        return splitPane;
    }

    /**
     * The description of the selected entry.
     */
    protected JPanel createTreePanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 3));
        panel.add(new JLabel("Description:"), BorderLayout.NORTH);
        panel.add(new JScrollPane(descriptionArea), BorderLayout.CENTER);
        return panel;
    }

    /**
     * The tree, below the prompt if asked (the title shows it too).
     */
    protected JPanel createNavigationPanel(boolean withPrompt) {
        JPanel panel = new JPanel(new BorderLayout(0, 3));
        if (withPrompt) {
            panel.add(new JLabel(getPrompt() + ":"), BorderLayout.NORTH);
        }
        panel.add(new JScrollPane(tree), BorderLayout.CENTER);
        return panel;
    }

    protected JComponent createButtonPanel() {
        JButton cancelButton = new JButton("Cancel");
        // Closes as cancelled, so getSelectedCode returns null.
        cancelButton.addActionListener(e -> close(true));
        Box buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());
        buttons.add(okButton);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancelButton);
        return buttons;
    }

    protected JTree getTree() {
        return tree;
    }

    private void close(boolean cancel) {
        // cancel is true for Escape and Cancel, and false for OK and a double click.
        cancelled = cancel;
        setVisible(false);
    }

    /**
     * The base of the tree's renderers: folders and leaves with the default icons.
     */
    protected class CellRendererBase extends DefaultTreeCellRenderer {
    }
}
