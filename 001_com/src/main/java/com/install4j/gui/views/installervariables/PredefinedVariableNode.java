/*
 * Tree node that carries one InstallerVariable, so the tree model and panel can recover it after
 * selection.
 */
package com.install4j.gui.views.installervariables;

import com.install4j.config.variables.InstallerVariable;
import com.install4j.gui.views.shared.variables.base.VariableNodeBase;

public class PredefinedVariableNode extends VariableNodeBase<InstallerVariable> {
    public PredefinedVariableNode(InstallerVariable variable) {
        super(variable);
    }
}
