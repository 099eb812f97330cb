/*
 * Abstract selection dialog listing a project's configs in a ConfigTree fed by a
 * QuickTreeFilterField's filtered model. initComponents creates the model, filter field, tree and
 * scroll pane, so it must run before setConfig or addListeners. Each time the dialog is hidden,
 * its tree state is stored under the project file, and setConfig restores it through
 * ConfigTree.PathResolver after reloading. Subclasses decide which configs may be chosen, and the
 * OK button and double-click both follow that decision.
 */
package com.install4j.gui.views.editors.tree;

import com.common.config.ConfigObject;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.views.editors.IdDisplayOptions;
import com.jidesoft.tree.FilterableTreeModel;
import com.jidesoft.tree.QuickTreeFilterField;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.ui.swing.base.TreeSupport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class ConfigTreeEditor<Model extends ConfigTreeModel<ProjectConfig>> extends com.framework.base.ui.ConfigObject implements IdDisplayOptions {
    /**
     * Saved tree states keyed by project file; reset clears them all.
     */
    private Map<File, TreeSupport.TreeState> treeStates = new HashMap<File, TreeSupport.TreeState>();
    private Model treeModel;
    private ConfigTree tree;
    private JScrollPane scrollPane;
    private QuickTreeFilterField filterField;
    private ProjectConfig currentConfig;

    protected ConfigTreeEditor(ConfigEditorContext context) {
        super(context);
    }

    protected ConfigTreeEditor(ConfigEditorDelegate delegate) {
        super(delegate);
    }

    protected abstract Model createTreeModel();
    protected abstract boolean acceptsConfig(ConfigObject config);
    protected abstract boolean canShow();

    @Override
    public abstract boolean isShowIds();

    /**
     * Reads the selection once setVisible(true) returns; a cancelled dialog yields null.
     */
    public ConfigObject selectConfig() {
        setVisible(true);
        if (!isCancelled()) {
            return getSelectedConfig();
        } else {
            return null;
        }
    }

    protected ConfigTree createTree() {
        // The tree shows the filter field's display model rather than the raw model, and this
        // editor supplies the ID option.
        return new ConfigTree(getFilterModel(), this);
    }

    protected FilterableTreeModel getFilterModel() {
        return filterField.getDisplayTreeModel();
    }

    protected Model getTreeModel() {
        return treeModel;
    }

    protected ConfigTree getTree() {
        return tree;
    }

    protected JScrollPane getScrollPane() {
        return scrollPane;
    }

    protected QuickTreeFilterField getFilterField() {
        return filterField;
    }

    /**
     * The model is reloaded and the tree refreshed before a saved state is looked up by file and
     * remapped onto the new nodes; a null config just empties the tree.
     */
    protected void setConfig(ProjectConfig currentConfig) {
        this.currentConfig = currentConfig;
        treeModel.setConfig(currentConfig);
        tree.updateUI();
        if (currentConfig != null) {
            TreeSupport.TreeState state = treeStates.get(currentConfig.getFile());
            if (state != null) {
                state.restore(tree, new ConfigTree.PathResolver());
            }
        }
        updateOkButton();
    }

    public void reset() {
        treeStates.clear();
        setConfig(null);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        treeModel = createTreeModel();
        // A non-blank pattern expands the whole tree so matches are visible; a blank one collapses
        // top-level branches that do not hold the selection.
        filterField = new QuickTreeFilterField(treeModel) {
            @Override
            public void applyFilter(String pattern) {
                super.applyFilter(pattern);
                if (pattern.trim().length() > 0) {
                    ConfigTreeEditor.this.expandAll();
                } else {
                    ConfigTreeEditor.this.collapseUnselected();
                }
            }
        };
        // Parents without matching descendants are hidden, while a matching parent keeps all its
        // children.
        filterField.setHideEmptyParentNode(true);
        filterField.setKeepAllChildren(true);
        tree = createTree();
        tree.setDecorationEnabled(true);
        // The filter field is bound only after createTree, because the tree is built on the
        // field's display model.
        filterField.setTree(tree);
        scrollPane = new JScrollPane(tree);
    }

    /**
     * Visits every node depth first, children before parents, and expands each path that is
     * collapsed.
     */
    private void expandAll() {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        Enumeration e = root.depthFirstEnumeration();
        while(e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            TreePath treePath = new TreePath(node.getPath());
            if(!tree.isExpanded(treePath)) {
                tree.expandPath(treePath);
            }
        }
    }

    /**
     * Only direct children of the root are checked; collapsing one hides its whole subtree, while
     * the branch holding the selection stays open.
     */
    private void collapseUnselected() {
        TreePath selectionPath = tree.getSelectionPath();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        Enumeration e = root.children();
        while(e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            TreePath treePath = new TreePath(node.getPath());
            if(!isBelowSelection(treePath, selectionPath)) {
                tree.collapsePath(treePath);
            }
        }
    }

    /**
     * True only when treePath is a proper ancestor of selectionPath; e.g. root>A with selection
     * root>A>B gives true, while root>A itself or no selection gives false.
     */
    private boolean isBelowSelection(TreePath treePath, TreePath selectionPath) {
        if (selectionPath == null) {
            return false;
        }
        if(treePath.equals(selectionPath)) {
            return false;
        }
        return treePath.isDescendant(selectionPath);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Confirms only when the subclass accepts the selected config, which is null when
                // nothing or a label is selected.
                if (e.getClickCount() == 2) {
                    if (acceptsConfig(tree.getSelectedConfig())) {
                        onOk();
                    }
                }
            }
        });
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {
                updateOkButton();
            }
        });
    }

    protected TreeSupport.TreeState createTreeState() {
        return tree.createTreeState();
    }

    protected ConfigObject getSelectedConfig() {
        return tree.getSelectedConfig();
    }

    private void updateOkButton() {
        // The selected config may be null, so acceptsConfig implementations must handle null.
        getOkButton().setEnabled(acceptsConfig(tree.getSelectedConfig()));
    }

    @Override
    public void setVisible(boolean b) {
        // Showing first clears the filter so the full tree appears; when canShow is false, the
        // dialog is not shown at all.
        if (b) {
            filterField.setText("");
            if (!canShow()) {
                return;
            }
        } else if (currentConfig != null) {
            // State is saved only with a current config, because its file is the key for the saved
            // state.
            treeStates.put(currentConfig.getFile(), createTreeState());
        }
        super.setVisible(b);
    }

}
