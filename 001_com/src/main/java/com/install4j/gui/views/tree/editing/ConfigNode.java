package com.install4j.gui.views.tree.editing;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of an editable configuration tree.
 */
public class ConfigNode extends DefaultMutableTreeNode {
    public ConfigNode(String text) {
        super(text);
    }
}
