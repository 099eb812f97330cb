package com.install4j.gui.views.tree.editing;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model of a configuration tree, below a root that is not shown.
 */
public class NodeTreeModel extends DefaultTreeModel {
    public NodeTreeModel() {
        super(new ConfigNode(null));
    }

    public ConfigNode getRootNode() {
        return (ConfigNode)getRoot();
    }
}
