/*
 * Dialog for editing the predefined variables of one chosen installer. Call editVariable before
 * showing the dialog, because it points the tree at that installer and sets the title.
 */
package com.install4j.gui.views.installervariables;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.install4j.config.beans.Installer;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.shared.variables.base.VariableDialogBase;
import com.install4j.gui.views.shared.variables.base.VariablePanelBase;

public class PredefinedVariableDialog extends VariableDialogBase {
    public PredefinedVariableDialog(ConfigFrame context, ConfigEditorDelegate parent) {
        super(context, parent);
    }

    public PredefinedVariableDialog(ConfigFrame context, ConfigEditorContext parent) {
        super(context, parent);
    }

    public void editVariable(Installer selectedInstaller) {
        ((PredefinedVariableTreePanel) getPanel().getTree()).setSelectedInstaller(selectedInstaller);
        // For an installer whose toString is Main, the title ends with For "Main".
        setTitle(getBaseTitle() + " For \"" + selectedInstaller.toString() + "\"");
    }

    @Override
    protected VariablePanelBase createView() {
        return new PredefinedVariablePanel(getGuiContext(), this);
    }
}
