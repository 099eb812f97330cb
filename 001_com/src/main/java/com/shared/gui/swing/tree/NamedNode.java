package com.shared.gui.swing.tree;

/**
 * A folder of a selection tree, shown with its name.
 */
public class NamedNode extends TreeNodeBase {
    public NamedNode(String name) {
        super(name);
    }

    public String getName() {
        return (String)getUserObject();
    }
}
