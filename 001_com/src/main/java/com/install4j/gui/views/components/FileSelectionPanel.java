/*
 * Edits which files of the distribution tree an installation component includes: either all files,
 * or the subset checked in a file tree. updateFields takes the target's tree model from a cache
 * for each component. It builds a new model when no cached model exists or when the distribution
 * tree's revision is newer than the cached one. Radio clicks and changes reported by the tree
 * model both go through saveFileSelection, which writes to the target's FileSelection and then
 * notifies listeners. The tree is enabled only while "Selected files" is chosen.
 */
package com.install4j.gui.views.components;

import com.ejt.internal.util.ModificationListener;
import com.shared.gui.widgets.TreeSupport;
import com.shared.gui.widgets.tree.FileTree;
import com.install4j.config.files.FileSelection;
import com.install4j.gui.views.DistributionTreeView;
import com.install4j.gui.views.tree.editing.FolderNode;
import com.install4j.gui.views.tree.editing.TreePanel;
import com.install4j.gui.views.tree.files.FileTreeModel;
import com.install4j.gui.views.tree.files.FileTreeNode;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

public class FileSelectionPanel extends TreePanel<com.install4j.config.components.InstallationComponent, com.install4j.gui.views.installer.components.ComponentsView> implements ActionListener {
    private JRadioButton allFilesRadio;
    private JRadioButton selectedFilesRadio;
    private ButtonGroup buttonGroup;
    private FileTreeModel fileTreeModel;
    private FileTree fileTree;
    private JScrollPane scrollPane;
    /**
     * Keys are held weakly, so an entry can be dropped once its component is no longer referenced
     * anywhere else. Each value stores the distribution tree revision its model was built from.
     */
    private WeakHashMap<com.install4j.config.components.InstallationComponent, CachedTreeModel> treeModelCache = new WeakHashMap<com.install4j.config.components.InstallationComponent, CachedTreeModel>();

    /**
     * Pairs a model with the revision, stored as timestamp, that it was built against.
     */
    private static class CachedTreeModel {
        private FileTreeModel model;
        private long timestamp;

        private CachedTreeModel(FileTreeModel model, long timestamp) {
            this.model = model;
            this.timestamp = timestamp;
        }
    }

    public FileSelectionPanel(com.install4j.gui.views.installer.components.ComponentEditor context) {
        super(context);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == allFilesRadio || src == selectedFilesRadio) {
            // The choice is saved before the tree's enabled state changes, so the target is
            // already up to date when the tree becomes active or inactive.
            saveFileSelection();
            updateTreeEnabled();
        }
    }

    @Override
    public void updateFields() {
        com.install4j.config.components.InstallationComponent target = getTarget();

        // The model is swapped in before the radios are set. Calling setSelected fires no
        // ActionEvent, so no save happens here.
        updateTreeModel(target);

        if (target.getFileSelection().isAllFiles()) {
            allFilesRadio.setSelected(true);
        } else {
            selectedFilesRadio.setSelected(true);
        }

        updateTreeEnabled();
    }

    private void updateTreeModel(com.install4j.config.components.InstallationComponent target) {
    	FileSelection fileSelection = target.getFileSelection();
        DistributionTreeView treeView = getGui().getViewRegistry().getView(DistributionTreeView.class);
        FolderNode rootNode = (FolderNode) treeView.getTreeManager().getTreeModel().getRoot();
        long revision = treeView.getTreeManager().getRevision();
        CachedTreeModel cachedTreeModel = treeModelCache.get(target);
        // a cached model is stale once the distribution tree has a newer revision
        if (cachedTreeModel != null && cachedTreeModel.timestamp < revision) cachedTreeModel = null;
        // This runs while the previous model is still attached, so the nodes selected in the tree
        // go to the model that owns them before the model is replaced.
        applyTreeSelection();

        // Example: a model cached at revision 5 with the distribution tree now at 7 is dropped and
        // rebuilt at 7. If the tree is still at 5, the cached model is reused.
        boolean needsInit = cachedTreeModel == null;
        if (needsInit) {
            FileTreeModel fileTreeModel = new FileTreeModel(getGui().getProject(), new TreeChangeCallback(), true, true);
            cachedTreeModel = new CachedTreeModel(fileTreeModel, revision);
            treeModelCache.put(target, cachedTreeModel);
        }
        this.fileTreeModel = cachedTreeModel.model;
        fileTree.setModel(this.fileTreeModel);
        // The model gets a reference back to the tree, and this is repeated for every model
        // swapped in.
        this.fileTreeModel.setTree(fileTree);
        if (needsInit) {
            // A new model is filled from the target's saved selection and the distribution root. A
            // reused model keeps its own state and is only refreshed.
            this.fileTreeModel.initialize(fileSelection, rootNode, true, null, false);
        } else {
            this.fileTreeModel.refresh(null);
        }
    }

    private void applyTreeSelection() {
    	// The last component of each selected path is cast to FileTreeNode. With nothing selected,
    	// an empty list is passed.
    	List<TreePath> selectionPaths = TreeSupport.getSelectionPathList(fileTree);
        List<FileTreeNode> selectedNodes = new ArrayList<FileTreeNode>();
        for (TreePath path : selectionPaths) {
            selectedNodes.add((FileTreeNode) path.getLastPathComponent());
        }
        fileTreeModel.setSelectedNodes(selectedNodes);
    }

    private void saveFileSelection() {
        FileSelection fileSelection = getTarget().getFileSelection();
        fileSelection.setAllFiles(allFilesRadio.isSelected());
        // The tree state is written even when "all files" is chosen, so switching back to the
        // subset keeps the earlier choice.
        fileTreeModel.saveTo(fileSelection);
        notifyChanged();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        allFilesRadio = new JRadioButton("All files in the distribution tree");
        selectedFilesRadio = new JRadioButton("Selected files:");
        buttonGroup = new ButtonGroup();
        buttonGroup.add(allFilesRadio);
        buttonGroup.add(selectedFilesRadio);
        // This first model lets applyTreeSelection and saveFileSelection work before updateFields
        // runs. updateTreeModel later replaces it with a model for each target.
        fileTreeModel = new FileTreeModel(getGui().getProject(), new TreeChangeCallback(), true, true);
        fileTree = new FileTree(fileTreeModel);
        fileTreeModel.setTree(fileTree);
        fileTree.setRootVisible(false);
        fileTree.setShowsRootHandles(true);
        scrollPane = new JScrollPane(fileTree);
    }

    /**
     * Every modification the tree model reports is saved immediately, with no batching.
     */
    private class TreeChangeCallback implements ModificationListener {
        @Override
        public void modified() {
            saveFileSelection();
        }
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        Box hBox = Box.createHorizontalBox();
        hBox.add(allFilesRadio);
        // The glue lets the first row stretch across the width while the radio button keeps its
        // natural size at the left.
        hBox.add(Box.createHorizontalGlue());
        this.add(hBox, gridBagConstraints);
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;

        gridBagConstraints.gridy++;
        this.add(selectedFilesRadio, gridBagConstraints);

        gridBagConstraints.gridy++;
        // The tree row fills both directions and is the only row with vertical weight, so it takes
        // all the space that is left.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        this.add(scrollPane, gridBagConstraints);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        allFilesRadio.addActionListener(this);
        selectedFilesRadio.addActionListener(this);
    }

    private void updateTreeEnabled() {
        fileTree.setEnabled(selectedFilesRadio.isSelected());
    }
}
