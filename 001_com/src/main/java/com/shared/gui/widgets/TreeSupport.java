package com.shared.gui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Helpers for trees.
 */
public class TreeSupport {
    /**
     * The selected paths; empty without a selection.
     */
    public static List<TreePath> getSelectionPathList(JTree tree) {
        TreePath[] paths = tree.getSelectionPaths();
        return paths == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(paths));
    }
}
