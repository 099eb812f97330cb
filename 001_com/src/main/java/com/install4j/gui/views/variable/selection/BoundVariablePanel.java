/*
 * Shows a tree of bound variables, rebuilt by setInstaller from a VariableReferenceCollector: each
 * variable node holds one label node per reference, named after the first bean of the reference's
 * path, with a property reference node as its leaf. Every selection change updates the go-to
 * action and tells the host, first onValueChanged and then updateButtonState. The dialog mode and
 * the variable set are read only when the tree is built, so set them before setInstaller; changing
 * them later does not rebuild it.
 */
package com.install4j.gui.views.variable.selection;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.variables.InstallerVariableDefinition;
import com.install4j.config.variables.InstallerVariables;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.gui.views.editors.tree.LabelNode;
import com.install4j.gui.views.shared.BindingOptions;
import com.install4j.ide.ConfigFrame;
import com.jidesoft.swing.StyledLabelBuilder;
import com.jidesoft.tree.StyledTreeCellRenderer;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The variables an installer's enabled beans bind (properties whose context is "variableName"),
 * each with the beans and properties that name it. "Go To Selection" shows the bean of a selected
 * property in the project window. In dialog mode, only variables that are not predefined are shown
 * and a double click on one confirms it.
 */
public class BoundVariablePanel extends JPanel {
    /**
     * Only isExpanded is read: when true, every row is expanded after each rebuild.
     */
    private final BindingOptions options;
    private final BindingHost host;
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    private final DefaultTreeModel treeModel = new DefaultTreeModel(root);
    private final JTree tree = new JTree(treeModel);
    private final JToolBar toolbar = new JToolBar();
    private final GoToSelectionAction goToAction;
    /**
     * Passed to the collector on each rebuild; clear() resets it to null.
     */
    private InstallerVariables variableValue;
    private boolean dialogMode;

    /**
     * Without a variable set, the installer's predefined variables are the predefined ones.
     */
    public BoundVariablePanel(BindingOptions options, InstallerVariables variableValue, BindingHost host) {
        super(new BorderLayout());
        this.options = options;
        this.variableValue = variableValue;
        this.host = host;
        tree.setName("boundVariables");
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Property reference nodes are rendered from their toString as styled text, and label
        // nodes that carry an icon show it in place of the default tree icon.
        tree.setCellRenderer(new StyledTreeCellRenderer() {
            @Override
            protected void customizeStyledLabel(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.customizeStyledLabel(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value instanceof PropertyReferenceNode) {
                    StyledLabelBuilder.setStyledText(this, value.toString());
                }
                if (value instanceof LabelNode && ((LabelNode)value).getIcon() != null) {
                    setIcon(((LabelNode)value).getIcon());
                }
            }
        });
        tree.addTreeSelectionListener(e -> selectionChanged());
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
                    // In dialog mode a double click on a variable, bean or property row confirms,
                    // because getSelection resolves all three to their variable.
                    if (dialogMode && hasSelection()) {
                        host.onConfirm();
                    } else if (!dialogMode && goToAction.isEnabled()) {
                        goToSelection();
                    }
                }
            }
        });
        // Created after the mouse listener, which reads goToAction only when a click happens.
        goToAction = new GoToSelectionAction(this);
        toolbar.setFloatable(false);
        toolbar.add(goToAction).setName("goToSelection");
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
        toolbar.setVisible(!dialogMode);
    }

    public void setVariableValue(InstallerVariables variableValue) {
        this.variableValue = variableValue;
    }

    /**
     * Collects the variables the installer binds; null shows none.
     */
    public void setInstaller(Installer installer) {
        root.removeAllChildren();
        if (installer != null) {
            // The collector receives the dialog mode, so whether predefined variables are left out
            // is fixed at this call.
            VariableReferenceCollector collector = new VariableReferenceCollector(installer, variableValue, dialogMode);
            collector.collect();
            for (String name : collector.getVariableNames()) {
                VariableNode variableNode = new VariableNode(name);
                for (VariableReferenceCollector.VariableReference reference : collector.getReferences(name)) {
                    // Each reference gets its own bean node, so a bean that names the variable in
                    // two properties appears twice.
                    LabelNode beanNode = new LabelNode(reference.getPath().get(0).toString());
                    beanNode.add(new PropertyReferenceNode(reference));
                    variableNode.add(beanNode);
                }
                root.add(variableNode);
            }
        }
        // Tells the tree that the structure under the root was replaced.
        treeModel.reload();
        if (options.isExpanded()) {
            // getRowCount grows as rows are expanded, so the loop also reaches children that
            // expanding makes visible. For example, with two variables that each have one
            // reference, expanding row 0 shows its bean at row 1, expanding that shows the
            // property at row 2, and the loop then goes on to the second variable.
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
        }
        host.onReset();
        // Called directly so that the action and the host match the new tree even if no selection
        // event fires.
        selectionChanged();
    }

    public void clear() {
        // Unlike setInstaller(null), this also forgets the variable set.
        variableValue = null;
        root.removeAllChildren();
        treeModel.reload();
        selectionChanged();
    }

    /**
     * The variable of the selected node, or null.
     */
    public VariableNode getSelection() {
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return null;
        }
        // The path runs from the hidden root downward, so the first VariableNode found is the
        // variable above the selected row.
        for (Object node : path.getPath()) {
            if (node instanceof VariableNode) {
                return (VariableNode)node;
            }
        }
        return null;
    }

    public boolean hasSelection() {
        return getSelection() != null;
    }

    /**
     * Only a variable can be bound.
     */
    public boolean isBindingAllowed() {
        return hasSelection();
    }

    /**
     * The selected variable, typed by the value class of its first reference; null for none.
     */
    public VariableDefinitionBase getSelectedVariable() {
        VariableNode selection = getSelection();
        if (selection == null) {
            return null;
        }
        // The first leaf is the property node under the variable's first bean node.
        PropertyReferenceNode node = (PropertyReferenceNode)selection.getFirstLeaf();
        return new InstallerVariableDefinition(selection.getVariableName(), "", "Bound variables", node.getReference().getValueClass());
    }

    /**
     * Shows the bean of the selected property in the project window and closes this panel's window.
     */
    public void goToSelection() {
        // Expects a selected property row, which is the only case in which the action is enabled.
        TreePath path = tree.getSelectionPath();
        BeanConfig config = ((PropertyReferenceNode)path.getLastPathComponent()).getReference().getPath().get(0);
        Window window = SwingUtilities.getWindowAncestor(this);
        Window frame = window;
        // Follows the chain of owner windows up to the project window.
        while (frame != null && !(frame instanceof ConfigFrame)) {
            frame = frame.getOwner();
        }
        // This panel's window is hidden only if the project window could select the bean.
        if (frame != null && ((ConfigFrame)frame).selectBeanConfig(config)) {
            window.setVisible(false);
        }
    }

    private void selectionChanged() {
        TreePath path = tree.getSelectionPath();
        // Enabled only outside dialog mode and only for a property row.
        goToAction.setEnabled(!dialogMode && path != null && path.getLastPathComponent() instanceof PropertyReferenceNode);
        host.onValueChanged();
        host.updateButtonState();
    }

    /**
     * A bound variable.
     */
    public static class VariableNode extends LabelNode {
        public VariableNode(String variableName) {
            super(variableName);
        }

        public String getVariableName() {
            // The user object is the name that was passed to the constructor.
            return (String)getUserObject();
        }
    }
}
