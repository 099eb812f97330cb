/*
 * Refreshes the editor view from the installer currently picked in the parent VariablesTabPanel;
 * names are loaded once and values on every update.
 */
package com.install4j.gui.views.installervariables;

import com.install4j.config.VariableResolver;
import com.install4j.gui.views.shared.variables.VariableEditorDialogBase;

public class PredefinedVariableEditor extends VariableEditorDialogBase {
    public PredefinedVariableEditor(VariablesTabPanel parentPanel) {
        super(parentPanel);
    }

    @Override
    protected void updateView() {
        if (!isInitialized()) {
            setVariableNames(VariableResolver.INSTALLER_VARIABLES);
        }
        // Requires an installer to be selected in the parent's combo.
        setVariables(((VariablesTabPanel) getParentPanel()).getSelectedInstaller().getVariableValue().getVariables());
    }
}
