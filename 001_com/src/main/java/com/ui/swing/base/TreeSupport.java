package com.ui.swing.base;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Keeps the expanded and selected paths of a tree across a rebuild of its model.
 */
public class TreeSupport {
    /**
     * Finds the path of the current model that stands for a path of an earlier model; null if
     * there is none.
     */
    public interface PathMapper {
        TreePath resolvePath(TreePath treePath, TreeModel treeModel);
    }

    /**
     * The expanded paths and the selected path of a tree.
     */
    public static class TreeState {
        private final List<TreePath> expandedPaths = new ArrayList<>();
        private final TreePath selectionPath;

        public TreeState(JTree tree) {
            TreePath rootPath = new TreePath(tree.getModel().getRoot());
            Enumeration<TreePath> expanded = tree.getExpandedDescendants(rootPath);
            if (expanded != null) {
                while (expanded.hasMoreElements()) {
                    expandedPaths.add(expanded.nextElement());
                }
            }
            selectionPath = tree.getSelectionPath();
        }

        public void restore(JTree tree, PathMapper mapper) {
            for (TreePath path : expandedPaths) {
                TreePath newPath = mapper.resolvePath(path, tree.getModel());
                if (newPath != null) {
                    tree.expandPath(newPath);
                }
            }
            TreePath newSelection = selectionPath == null ? null : mapper.resolvePath(selectionPath, tree.getModel());
            if (newSelection != null) {
                tree.setSelectionPath(newSelection);
                tree.scrollPathToVisible(newSelection);
            }
        }
    }

    private TreeSupport() {
    }
}
