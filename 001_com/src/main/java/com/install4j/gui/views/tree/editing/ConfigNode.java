package com.install4j.gui.views.tree.editing;

import com.install4j.config.ProjectConfig;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of an editable configuration tree. Nodes are serializable so that a copy or move transfers
 * them; an inserted node is initialized with the project it now belongs to.
 */
public class ConfigNode extends DefaultMutableTreeNode {
    public ConfigNode(String text) {
        super(text);
    }

    /**
     * Called after a paste or drop inserted this node; copy tells a copy from a move. Initializes the
     * children as well.
     */
    public void initialize(ProjectConfig context, boolean copy) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ConfigNode)getChildAt(i)).initialize(context, copy);
        }
    }
}
