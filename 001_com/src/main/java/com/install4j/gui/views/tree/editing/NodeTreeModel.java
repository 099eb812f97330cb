package com.install4j.gui.views.tree.editing;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model of config nodes. A name edited in place renames the node.
 */
public class NodeTreeModel extends DefaultTreeModel {
    /**
     * A model below a root that is not shown.
     */
    public NodeTreeModel() {
        this(new ConfigNode(null));
    }

    public NodeTreeModel(ConfigNode root) {
        super(root);
    }

    public ConfigNode getRootNode() {
        return (ConfigNode)getRoot();
    }

    /**
     * An empty name is refused.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        Object node = path.getLastPathComponent();
        String name = String.valueOf(newValue).trim();
        if (node instanceof NameableNode && !name.isEmpty()) {
            ((NameableNode)node).setName(name);
            nodeChanged((ConfigNode)node);
        }
    }
}
