/*
 * A serializable carrier for the dragged nodes and the expanded nodes below them; the given lists
 * are stored as passed, not copied.
 */
package com.install4j.gui.views.tree.editing;

import java.io.Serializable;
import java.util.List;

public class TransferData implements Serializable {
    private List<ConfigNode> nodes;
    private List<ConfigNode> expandedNodes;

    public TransferData(List<ConfigNode> nodes, List<ConfigNode> expandedNodes) {
        this.nodes = nodes;
        this.expandedNodes = expandedNodes;
    }

    public List<ConfigNode> getNodes() {
        return nodes;
    }

    public List<ConfigNode> getExpandedNodes() {
        return expandedNodes;
    }
}
