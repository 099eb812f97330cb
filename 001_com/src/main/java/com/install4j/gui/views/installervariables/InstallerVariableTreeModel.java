/*
 * Adapts the generic variable tree to installer variables: each value is wrapped in a
 * PredefinedVariableNode, and the InstallerVariable is read back out of such nodes.
 */
package com.install4j.gui.views.installervariables;

import com.install4j.config.variables.InstallerVariable;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.shared.variables.base.VariableTreeBase;

public class InstallerVariableTreeModel extends VariableTreeBase<InstallerVariable> {
    public InstallerVariableTreeModel(PredefinedVariableTreePanel treePanel) {
        super(treePanel);
    }

    @Override
    protected PredefinedVariableNode createNode(Object variable) {
        // The cast is unchecked, so callers must pass InstallerVariable objects.
        return new PredefinedVariableNode((InstallerVariable) variable);
    }

    @Override
    protected InstallerVariable getNodeValue(ConfigNode node) {
        return ((PredefinedVariableNode) node).getVariable();
    }
}
