package com.ui.swing.base.tree;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A tree whose rows can be decorated: drawn with lines between the levels.
 */
public class DecoratedTree extends JTree {
    public DecoratedTree(TreeModel model) {
        super(model);
    }

    public void setDecorationEnabled(boolean enabled) {
        putClientProperty("JTree.lineStyle", enabled ? "Angled" : "None");
    }
}
