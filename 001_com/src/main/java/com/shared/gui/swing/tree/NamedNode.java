package com.shared.gui.swing.tree;

/**
 * A folder of a BaseTreeModel, shown with its name.
 */
public class NamedNode extends TreeNodeBase {
    public NamedNode(String name) {
        super(name);
    }

    public String getName() {
        return (String)getUserObject();
    }
}
