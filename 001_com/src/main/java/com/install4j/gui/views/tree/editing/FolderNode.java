package com.install4j.gui.views.tree.editing;

/**
 * A node that holds other nodes; its name is unique among its siblings.
 */
public class FolderNode extends ConfigNode implements NameableNode {
    public FolderNode(String name) {
        super(name);
    }

    @Override
    public String getName() {
        return (String)getUserObject();
    }

    @Override
    public void setName(String name) {
        setUserObject(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
