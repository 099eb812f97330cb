package com.install4j.gui.views.tree.files;

import com.ejt.internal.util.ModificationListener;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileEntry;
import com.install4j.config.files.FileSelection;
import com.install4j.gui.views.editors.nodes.ConfigFolderNode;
import com.install4j.gui.views.editors.nodes.FileEntryNode;
import com.install4j.gui.views.tree.editing.FolderNode;
import com.shared.gui.widgets.tree.FileTree;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The files of a distribution tree with check boxes: its file sets, folders and entries, and the
 * files and directories on disk below its directory entries. The checked nodes are kept as keys:
 * a directory's file by its path relative to the directory, or, with qualified paths, by "entry
 * id/relative path", and (if config nodes can be checked) a file set, folder or entry by its id.
 * A checked directory stands for everything below it.
 */
public class FileTreeModel extends DefaultTreeModel {
    private final ProjectConfig project;
    private final ModificationListener listener;
    private final boolean checkConfigNodes;
    private final boolean qualifyPaths;
    private FileTree tree;
    private FolderNode source;
    private boolean applyExcludes;
    private FileFilter filter;
    private final Set<String> checked = new LinkedHashSet<>();
    private final List<String> selected = new ArrayList<>();
    private boolean updating;

    public FileTreeModel(ProjectConfig project, ModificationListener listener, boolean checkConfigNodes, boolean qualifyPaths) {
        super(new FileTreeNode("", null, true));
        this.project = project;
        this.listener = listener;
        this.checkConfigNodes = checkConfigNodes;
        this.qualifyPaths = qualifyPaths;
    }

    /**
     * Builds the nodes below root with the checked keys. With applyExcludes, files a directory
     * entry excludes are left out; the filter (or null) leaves out further files.
     */
    public void initialize(Collection<String> checkedKeys, FolderNode root, boolean applyExcludes, FileFilter filter, boolean expandAll) {
        this.source = root;
        this.applyExcludes = applyExcludes;
        this.filter = filter;
        checked.clear();
        checked.addAll(checkedKeys);
        rebuild();
        if (expandAll && tree != null) {
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
        }
    }

    public void initialize(FileSelection selection, FolderNode root, boolean applyExcludes, FileFilter filter, boolean expandAll) {
        initialize(selection.getPaths(), root, applyExcludes, filter, expandAll);
    }

    /**
     * Builds the nodes again from the distribution tree with another filter, keeping the checks.
     */
    public void refresh(FileFilter filter) {
        this.filter = filter;
        rebuild();
    }

    /**
     * Replaces the keys with the checked ones.
     */
    public void saveTo(Collection<String> keys) {
        keys.clear();
        keys.addAll(checked);
    }

    public void saveTo(FileSelection selection) {
        saveTo(selection.getPaths());
    }

    /**
     * Remembers the tree's selected rows, to select them again when the model is shown again.
     */
    public void setSelectedNodes(List<FileTreeNode> nodes) {
        selected.clear();
        for (FileTreeNode node : nodes) {
            selected.add(node.getKey());
        }
    }

    /**
     * The tree that shows this model: it gets the checks and selection of the model, and its check
     * changes are kept and reported, by one listener per tree; not while the tree swaps models (its
     * check selection still belongs to the old model) nor while this model rebuilds or shows its state.
     */
    public void setTree(FileTree tree) {
        if (this.tree == tree) {
            applyState();
            return;
        }
        this.tree = tree;
        tree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(e -> {
            if (!updating && tree.getModel() == this && tree.getCheckBoxTreeSelectionModel().getModel() == this) {
                Map<String, TreePath> shown = new HashMap<>();
                collectPaths((FileTreeNode)getRoot(), new TreePath(getRoot()), shown);
                checked.removeAll(shown.keySet());
                for (TreePath path : orEmpty(tree.getCheckBoxTreeSelectionModel().getSelectionPaths())) {
                    addKeys((FileTreeNode)path.getLastPathComponent(), checked);
                }
                listener.modified();
            }
        });
        applyState();
    }

    private static TreePath[] orEmpty(TreePath[] paths) {
        return paths == null ? new TreePath[0] : paths;
    }

    private void addKeys(FileTreeNode node, Collection<String> keys) {
        if (node.getKey() != null) {
            keys.add(node.getKey());
        } else {
            for (int i = 0; i < node.getChildCount(); i++) {
                addKeys((FileTreeNode)node.getChildAt(i), keys);
            }
        }
    }

    private void rebuild() {
        FileTreeNode root = (FileTreeNode)getRoot();
        root.removeAllChildren();
        if (source != null) {
            addConfigChildren(root, source);
        }
        updating = true;
        try {
            nodeStructureChanged(root);
        } finally {
            updating = false;
        }
        applyState();
    }

    private void addConfigChildren(FileTreeNode parent, FolderNode folder) {
        for (int i = 0; i < folder.getChildCount(); i++) {
            TreeNode child = folder.getChildAt(i);
            if (child instanceof FolderNode) {
                String key = child instanceof ConfigFolderNode ? ((ConfigFolderNode)child).getFolder().getId() : null;
                FileTreeNode node = new FileTreeNode(((FolderNode)child).getName(), checkConfigNodes ? key : null, true);
                parent.add(node);
                addConfigChildren(node, (FolderNode)child);
            } else if (child instanceof FileEntryNode) {
                FileEntry entry = ((FileEntryNode)child).getEntry();
                File file = project.resolveFile(entry.getSourcePath(true));
                boolean directory = entry instanceof DirectoryEntry;
                FileTreeNode node = new FileTreeNode(directory ? entry.getSourcePath(false) : file.getName(), checkConfigNodes ? entry.getId() : null, directory);
                parent.add(node);
                if (directory) {
                    addFiles(node, (DirectoryEntry)entry, file, "");
                }
            }
        }
    }

    private void addFiles(FileTreeNode parent, DirectoryEntry entry, File dir, String relative) {
        File[] files = filter == null ? dir.listFiles() : dir.listFiles(filter);
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String path = relative + file.getName();
            if (applyExcludes && isExcluded(entry, path, file)) {
                continue;
            }
            FileTreeNode node = new FileTreeNode(file.getName(), qualifyPaths ? entry.getId() + "/" + path : path, file.isDirectory());
            parent.add(node);
            if (file.isDirectory()) {
                addFiles(node, entry, file, path + "/");
            }
        }
    }

    private static boolean isExcluded(DirectoryEntry entry, String path, File file) {
        if (entry.getExcludes().contains(path)) {
            return true;
        }
        for (String suffix : entry.getExcludeSuffixes(true).split(",")) {
            if (!suffix.trim().isEmpty() && file.getName().endsWith(suffix.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the model's checks and selected rows in the tree, without reporting them.
     */
    private void applyState() {
        if (tree == null || tree.getModel() != this) {
            return;
        }
        updating = true;
        try {
            Map<String, TreePath> paths = new HashMap<>();
            collectPaths((FileTreeNode)getRoot(), new TreePath(getRoot()), paths);
            List<TreePath> checkedPaths = new ArrayList<>();
            for (String key : checked) {
                if (paths.containsKey(key)) {
                    checkedPaths.add(paths.get(key));
                }
            }
            tree.getCheckBoxTreeSelectionModel().setSelectionPaths(checkedPaths.toArray(new TreePath[0]));
            List<TreePath> selectedPaths = new ArrayList<>();
            for (String key : selected) {
                if (paths.containsKey(key)) {
                    selectedPaths.add(paths.get(key));
                }
            }
            tree.setSelectionPaths(selectedPaths.toArray(new TreePath[0]));
        } finally {
            updating = false;
        }
    }

    private static void collectPaths(FileTreeNode node, TreePath path, Map<String, TreePath> paths) {
        if (node.getKey() != null) {
            paths.put(node.getKey(), path);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            FileTreeNode child = (FileTreeNode)node.getChildAt(i);
            collectPaths(child, path.pathByAddingChild(child), paths);
        }
    }
}
