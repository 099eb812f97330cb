/*
 * Tree model holding one node per variable directly under the root, in list order. Subclasses
 * decide how a node is made from a variable and how the variable is read back from a node, so
 * getVariables returns what setVariables gave when those two agree.
 */
package com.install4j.gui.views.shared.variables.base;

import com.install4j.config.variables.InstallerVariable;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.tree.editing.NodeTreeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a variable tree: one node per variable below the root, in list order.
 */
public abstract class VariableTreeBase<V extends InstallerVariable> extends NodeTreeModel {
    protected VariableTreeBase(VariableTreePanelBase<V> treePanel) {
    }

    protected abstract ConfigNode createNode(Object variable);

    protected abstract V getNodeValue(ConfigNode node);

    public void setVariables(List<? extends V> variables) {
        getRootNode().removeAllChildren();
        for (V variable : variables) {
            getRootNode().add(createNode(variable));
        }
        // Nodes are added without events, so reload tells views of the whole new structure at
        // once.
        reload();
    }

    /**
     * The variables of the nodes, in tree order.
     */
    public List<V> getVariables() {
        List<V> variables = new ArrayList<>();
        for (int i = 0; i < getRootNode().getChildCount(); i++) {
            variables.add(getNodeValue((ConfigNode)getRootNode().getChildAt(i)));
        }
        return variables;
    }

    public ConfigNode addVariable(V variable) {
        ConfigNode node = createNode(variable);
        // Appends at the end and fires an insertion event; with three children the new node gets
        // index 3.
        insertNodeInto(node, getRootNode(), getRootNode().getChildCount());
        return node;
    }

    /**
     * The node of the variable, or null.
     */
    public ConfigNode findNode(V variable) {
        for (int i = 0; i < getRootNode().getChildCount(); i++) {
            ConfigNode node = (ConfigNode)getRootNode().getChildAt(i);
            // Matches by identity, not equals, so an equal but distinct variable is not found.
            if (getNodeValue(node) == variable) {
                return node;
            }
        }
        return null;
    }
}
