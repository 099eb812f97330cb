/*
 * Tree node whose user object is a ConfigObject; getConfig casts it back, so any other user object
 * makes it throw ClassCastException.
 */
package com.install4j.gui.views.editors.tree;

import com.common.config.ConfigObject;

import javax.swing.tree.DefaultMutableTreeNode;

public class ConfigNode extends DefaultMutableTreeNode {

    public ConfigNode(ConfigObject config) {
        super(config);
    }

    public ConfigObject getConfig() {
        return (ConfigObject)getUserObject();
    }
}
