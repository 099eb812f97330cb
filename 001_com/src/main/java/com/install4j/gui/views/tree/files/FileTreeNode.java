package com.install4j.gui.views.tree.files;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a file tree: a file set, folder or entry of the distribution tree, or a file or
 * directory on disk below a directory entry. Only nodes with a key can be checked.
 */
public class FileTreeNode extends DefaultMutableTreeNode {
    private final String key;
    private final boolean folder;

    public FileTreeNode(String label, String key, boolean folder) {
        super(label);
        this.key = key;
        this.folder = folder;
    }

    /**
     * The key a checked node is stored by, or null.
     */
    public String getKey() {
        return key;
    }

    public boolean isFolder() {
        return folder;
    }

    @Override
    public boolean isLeaf() {
        return !folder;
    }
}
