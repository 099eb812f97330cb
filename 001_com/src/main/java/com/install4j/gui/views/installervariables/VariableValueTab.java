/*
 * Tab showing the selected installer variable through a VariableValueEditor, created by
 * createEditor and tied to the tree panel through the selection handler.
 */
package com.install4j.gui.views.installervariables;

import com.install4j.config.variables.InstallerVariable;
import com.install4j.gui.views.tree.editing.SelectionHandler;
import com.install4j.gui.views.shared.variables.base.VariableTabBase;

public class VariableValueTab extends VariableTabBase<InstallerVariable, PredefinedVariableTreePanel> {
    public VariableValueTab(SelectionHandler<PredefinedVariableTreePanel> selectionHandler) {
        super(selectionHandler);
    }

    @Override
    protected VariableValueEditor createEditor() {
        return new VariableValueEditor(this);
    }
}
