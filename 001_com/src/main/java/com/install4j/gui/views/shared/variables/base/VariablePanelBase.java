/*
 * Lays a variable tree beside a card panel that shows either the editor tab of one variable or an
 * empty card with an add button. Subclasses build the tree, tab and button, and turn tree
 * selections into setVariable or clearVariable calls from handleSelection. Both of these first
 * save the tab's entries into the variable shown before they switch, so edits stay with the
 * variable they were made for. The panel is its tab's selection handler: refresh repaints the
 * selected tree node after an edit.
 */
package com.install4j.gui.views.shared.variables.base;

import com.guikit.base.editor.EditorContext;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.tree.editing.SelectionHandler;
import com.install4j.ide.ConfigFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import net.miginfocom.swing.MigLayout;

/**
 * The tree of variables beside the editor of the selected variable; without a selection, the
 * editor's place offers the add button.
 */
public abstract class VariablePanelBase<V extends InstallerVariable, T extends VariableTreePanelBase<V>> extends JPanel implements SelectionHandler<T> {
    private static final String EDITOR_CARD = "editor";
    private static final String EMPTY_CARD = "empty";

    private final ConfigFrame context;
    private final EditorContext editorContext;
    private final T tree;
    private final VariableTabBase<V, T> tab;
    private final CardLayout cardLayout = new CardLayout();
    private final JPanel cardPanel = new JPanel(cardLayout);
    /**
     * The variable shown in the tab, null while the empty card is up; saveVariable writes only
     * when it is set.
     */
    private V variable;

    protected VariablePanelBase(ConfigFrame context, EditorContext editorContext) {
        super(new BorderLayout());
        this.context = context;
        this.editorContext = editorContext;
        // createTree and createTab run inside this constructor, before subclass fields are set, so
        // they can rely only on the arguments and this class's fields.
        tree = createTree();
        tab = createTab();
        JPanel emptyPanel = new JPanel(new MigLayout("", "[]", "[]para[]"));
        emptyPanel.add(new JLabel("No variable is selected."), "wrap");
        emptyPanel.add(createAddButton());
        cardPanel.add(tab, EDITOR_CARD);
        cardPanel.add(emptyPanel, EMPTY_CARD);
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, cardPanel);
        splitPane.setDividerLocation(220);
        add(splitPane, BorderLayout.CENTER);
        cardLayout.show(cardPanel, EMPTY_CARD);
    }

    protected abstract T createTree();

    protected abstract VariableTabBase<V, T> createTab();

    protected abstract JButton createAddButton();

    /**
     * Shows the node selected in the tree; null for none.
     */
    public abstract void handleSelection(ConfigNode node);

    protected void setVariable(V variable) {
        // Saving first writes pending edits to the previous variable; after tab.setVariable the
        // tab would write them into the new one.
        saveVariable();
        this.variable = variable;
        tab.setVariable(variable);
        cardLayout.show(cardPanel, EDITOR_CARD);
    }

    protected void clearVariable() {
        saveVariable();
        variable = null;
        tab.setVariable(null);
        cardLayout.show(cardPanel, EMPTY_CARD);
    }

    /**
     * Writes the editor's entries to the variable shown.
     */
    public void saveVariable() {
        if (variable != null) {
            tab.saveVariable();
        }
    }

    public T getTree() {
        return tree;
    }

    @Override
    public T getView() {
        return tree;
    }

    @Override
    public ConfigFrame getContext() {
        return context;
    }

    public EditorContext getEditorContext() {
        return editorContext;
    }

    /**
     * Repaints the node of the variable shown.
     */
    @Override
    public void refresh() {
        ConfigNode node = tree.getSelectedNode();
        if (node != null) {
            // nodeChanged makes the tree draw the node again, so its text follows the changed
            // variable.
            tree.getTreeModel().nodeChanged(node);
        }
    }
}
