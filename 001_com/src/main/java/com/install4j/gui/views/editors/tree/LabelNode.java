/*
 * Tree node carrying a plain text label; its null icon makes ConfigTree fall back to folder icons.
 */
package com.install4j.gui.views.editors.tree;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class LabelNode extends DefaultMutableTreeNode {

    public LabelNode(String label) {
        super(label);
    }

    public Icon getIcon() {
        return null;
    }

}
