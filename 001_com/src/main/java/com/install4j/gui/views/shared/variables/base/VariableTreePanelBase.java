/*
 * Shows one variable set as a single-selection tree with a vertical tool bar of add and remove
 * actions; subclasses supply the scope, the set, the tree model, suggested names and blank
 * variables. reload fills the tree with copies made through each variable's XML settings, so edits
 * change only those copies until storeVariables puts the tree's variables into the set.
 * storeVariables marks the set modified only when the set's serialized XML differs. Each selection
 * is passed to the item panel and its text is recorded in a static map shared by all panels, which
 * reload uses to select that variable again.
 */
package com.install4j.gui.views.shared.variables.base;

import com.guikit.base.editor.EditorContext;
import com.guikit.base.swing.UiUtils;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.InstallerVariables;
import com.install4j.config.variables.VariableScope;
import com.install4j.gui.views.shared.tree.actions.VariableAction;
import com.install4j.gui.views.shared.tree.actions.VariableAddAction;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.tree.editing.NodeTreeModel;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The tree of the variables predefined in one variable set, with a tool bar of actions. The tree
 * edits copies of the variables: reload fills it from the set, storeVariables writes it back.
 */
public abstract class VariableTreePanelBase<V extends InstallerVariable> extends JPanel {
    /**
     * The name of the variable last selected, per storage key, while the IDE runs.
     */
    private static final Map<String, String> LAST_SELECTED = new HashMap<>();

    private final VariablePanelBase<V, ?> itemPanel;
    private final JToolBar toolbar = new JToolBar(JToolBar.VERTICAL);
    private final NodeTreeModel treeModel;
    private final JTree tree;
    private VariableAddAction addAction;
    private RemoveVariableAction removeAction;
    /**
     * Remembered so that a later selection change enables remove only when the actions are enabled
     * and a node is selected.
     */
    private boolean actionsEnabled = true;

    protected VariableTreePanelBase(VariablePanelBase<V, ?> itemPanel) {
        super(new BorderLayout());
        this.itemPanel = itemPanel;
        // These hooks run from the base constructor, before the subclass's own field initializers,
        // so overrides must not rely on subclass fields.
        treeModel = createTreeModel();
        tree = new JTree(treeModel);
        tree.setName(getStorageKey());
        tree.setRootVisible(false);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeSelectionListener(e -> selectionChanged());
        toolbar.setFloatable(false);
        // The order matters: layoutToolbar puts the actions created here into the tool bar, and
        // bindShortcuts scans the tool bar's buttons afterwards.
        createActions();
        layoutToolbar();
        bindShortcuts();
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public abstract VariableScope getScope();

    /**
     * The variable set the tree edits.
     */
    public abstract InstallerVariables getVariableValue();

    protected abstract NodeTreeModel createTreeModel();

    /**
     * Names offered for new variables.
     */
    protected abstract List<String> getVariableNames();

    protected abstract VariableAddAction createAddAction();

    protected abstract String getStorageKey();

    protected abstract V createNewVariable();

    protected void createActions() {
        addAction = createAddAction();
        removeAction = new RemoveVariableAction(this);
    }

    protected void layoutToolbar() {
        UiUtils.addToolbarAction(toolbar.getComponentCount(), toolbar, addAction);
        UiUtils.addToolbarAction(toolbar.getComponentCount(), toolbar, removeAction);
    }

    /**
     * The shortcuts of the tool bar's actions work anywhere in the window.
     */
    private void bindShortcuts() {
        for (Component component : toolbar.getComponents()) {
            // Only buttons whose action has an accelerator are bound; other tool bar components
            // are skipped.
            Action action = component instanceof AbstractButton ? ((AbstractButton)component).getAction() : null;
            if (action != null && action.getValue(Action.ACCELERATOR_KEY) != null) {
                // WHEN_IN_FOCUSED_WINDOW makes the keystroke fire whichever component of the
                // window has focus; the action itself serves as the action-map key linking the two
                // maps.
                getInputMap(WHEN_IN_FOCUSED_WINDOW).put((KeyStroke)action.getValue(Action.ACCELERATOR_KEY), action);
                getActionMap().put(action, action);
            }
        }
    }

    public JToolBar getToolbar() {
        return toolbar;
    }

    public VariableAddAction getAddAction() {
        return addAction;
    }

    public void setActionsEnabled(boolean enabled) {
        actionsEnabled = enabled;
        addAction.setEnabled(enabled);
        // Remove stays disabled while nothing is selected, even when enabled is true.
        removeAction.setEnabled(enabled && getSelectedNode() != null);
    }

    public EditorContext getEditorContext() {
        return itemPanel.getEditorContext();
    }

    public NodeTreeModel getTreeModel() {
        return treeModel;
    }

    public JTree getTreeComponent() {
        return tree;
    }

    @SuppressWarnings("unchecked")
    private VariableTreeBase<V> getVariableTree() {
        // createTreeModel must return a VariableTreeBase, otherwise this cast throws a
        // ClassCastException.
        return (VariableTreeBase<V>)treeModel;
    }

    public ConfigNode getSelectedNode() {
        TreePath path = tree.getSelectionPath();
        return path == null ? null : (ConfigNode)path.getLastPathComponent();
    }

    private void selectionChanged() {
        ConfigNode node = getSelectedNode();
        removeAction.setEnabled(actionsEnabled && node != null);
        if (node != null) {
            // Keyed by storage key, so each kind of panel keeps its own last name; a cleared
            // selection leaves the recorded name as it was.
            LAST_SELECTED.put(getStorageKey(), node.toString());
        }
        // Also called with null when the selection is cleared.
        itemPanel.handleSelection(node);
    }

    /**
     * Fills the tree with copies of the set's variables and selects the variable selected last.
     */
    public void reload() {
        List<V> copies = new ArrayList<>();
        // With no set, the tree is emptied and setActionsEnabled(false) disables both actions.
        if (getVariableValue() != null) {
            for (InstallerVariable variable : getVariableValue().getVariables()) {
                copies.add(copy(variable));
            }
        }
        // Clearing first hands the item panel null before the old nodes are replaced.
        tree.clearSelection();
        getVariableTree().setVariables(copies);
        setActionsEnabled(getVariableValue() != null);
        // If several copies share the recorded name, each is selected in turn and, in single
        // selection mode, the last one stays selected.
        for (V variable : copies) {
            if (variable.getName().equals(LAST_SELECTED.get(getStorageKey()))) {
                select(getVariableTree().findNode(variable));
            }
        }
    }

    private V copy(InstallerVariable variable) {
        // The copy gets exactly what writeSettings writes and readSettings reads; state outside
        // the element is not carried over.
        Element element = new Element("variable");
        variable.writeSettings(element);
        V copy = createNewVariable();
        copy.readSettings(element);
        return copy;
    }

    /**
     * Writes the tree's variables to the set; the project is marked modified if they differ.
     */
    public void storeVariables() {
        InstallerVariables variableValue = getVariableValue();
        if (variableValue == null) {
            return;
        }
        // Serialized before and after the replacement: storing an unchanged tree gives equal
        // strings, and markModified is not called.
        String before = toXml(variableValue);
        variableValue.getVariables().clear();
        for (V variable : getVariableTree().getVariables()) {
            // The tree's own objects become the set's entries, so the tree and set share them
            // until the next reload makes fresh copies.
            variable.setOwner(variableValue);
            variableValue.getVariables().add(variable);
        }
        if (!before.equals(toXml(variableValue))) {
            variableValue.markModified();
        }
    }

    private static String toXml(InstallerVariables variableValue) {
        Element element = new Element("variables");
        variableValue.writeSettings(element);
        return new XMLOutputter().outputString(element);
    }

    /**
     * Puts the variable into the tree in place of replaced, or of a variable of the same name, or
     * at the end, and selects it.
     */
    protected void saveVariable(V variable, V replaced) {
        for (V existing : getVariableTree().getVariables()) {
            // The first variable in tree order that is replaced itself or has the new variable's
            // name is swapped out.
            if (existing == replaced || existing.getName().equals(variable.getName())) {
                ConfigNode node = getVariableTree().findNode(existing);
                // The index is taken before removal so that the new node is inserted at the same
                // position.
                int index = getTreeModel().getRootNode().getIndex(node);
                getTreeModel().removeNodeFromParent(node);
                ConfigNode newNode = getVariableTree().createNode(variable);
                getTreeModel().insertNodeInto(newNode, getTreeModel().getRootNode(), index);
                select(newNode);
                return;
            }
        }
        // No match: the variable is appended to the tree and its new node selected.
        select(getVariableTree().addVariable(variable));
    }

    private void select(ConfigNode node) {
        TreePath path = new TreePath(node.getPath());
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }

    /**
     * Asks for the name of a new variable and adds it.
     */
    public void addVariable() {
        JComboBox<String> nameBox = new JComboBox<>(getVariableNames().toArray(new String[0]));
        nameBox.setEditable(true);
        // Starts empty rather than showing the first suggested name.
        nameBox.setSelectedItem("");
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(new JLabel("Variable name:"), BorderLayout.NORTH);
        panel.add(nameBox, BorderLayout.CENTER);
        if (JOptionPane.showConfirmDialog(this, panel, (String)addAction.getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        // Reading the editor's item also takes typed text that was never committed to the combo
        // box; a blank name adds nothing.
        String name = String.valueOf(nameBox.getEditor().getItem()).trim();
        if (!name.isEmpty()) {
            V variable = createNewVariable();
            variable.setName(name);
            // With replaced null, a name that is already in the tree replaces that variable with
            // the new blank one.
            saveVariable(variable, null);
        }
    }

    /**
     * Empties the tree.
     */
    public void clearSelection() {
        // The selection is cleared before the variables are replaced by an empty list; the set
        // itself stays unchanged until storeVariables.
        tree.clearSelection();
        getVariableTree().setVariables(new ArrayList<V>());
    }

    private static class RemoveVariableAction extends VariableAction {
        RemoveVariableAction(VariableTreePanelBase<?> tree) {
            super(tree);
            putValue(Action.NAME, "Remove Variable");
            putValue(Action.SHORT_DESCRIPTION, "Remove the selected variable");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ConfigNode node = getTree().getSelectedNode();
            if (node != null) {
                // Clearing first hands the item panel null before the node leaves the model; the
                // cleared selection also disables this action.
                getTree().getTreeComponent().clearSelection();
                getTree().getTreeModel().removeNodeFromParent(node);
            }
        }
    }
}
