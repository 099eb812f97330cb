package com.shared.gui.widgets.tree;

import com.install4j.gui.views.tree.files.FileTreeNode;
import com.jidesoft.swing.CheckBoxTree;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of files with check boxes; a checked directory stands for everything below it. Each box
 * is checked on its own (partly checked boxes of jide-oss need JDK internals to paint). Only nodes
 * with a key have an enabled check box.
 */
public class FileTree extends CheckBoxTree {
    public FileTree(TreeModel model) {
        super(model);
        setDigIn(false);
    }

    @Override
    public boolean isCheckBoxEnabled(TreePath path) {
        Object node = path.getLastPathComponent();
        return isEnabled() && (!(node instanceof FileTreeNode) || ((FileTreeNode)node).getKey() != null);
    }
}
