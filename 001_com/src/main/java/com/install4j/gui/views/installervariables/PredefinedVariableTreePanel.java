/*
 * Tree of predefined variables for one installer; its variable list comes from the installer set
 * with setSelectedInstaller and is null when none is set. Besides the inherited add action, it
 * offers a predefine action that opens a selection dialog and, if confirmed, saves a new variable
 * named after the chosen bound variable. clearSelection drops the installer and the dialog's
 * selection so stale state is not reused.
 */
package com.install4j.gui.views.installervariables;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.ui.swing.MenuBase;
import com.guikit.base.swing.UiUtils;
import com.install4j.config.VariableResolver;
import com.install4j.config.beans.Installer;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.VariableScope;
import com.install4j.config.variables.InstallerVariables;
import com.install4j.gui.views.tree.editing.NodeTreeModel;
import com.install4j.gui.views.shared.tree.actions.VariableAction;
import com.install4j.gui.views.shared.tree.actions.VariableAddAction;
import com.install4j.gui.views.shared.variables.base.VariableTreePanelBase;
import com.install4j.gui.views.variable.selection.VariableSelectionDialog;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class PredefinedVariableTreePanel extends VariableTreePanelBase<InstallerVariable> {
    private static final Object ADD_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_N, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_MASK);
    private static final Object PREDEFINE_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_B, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_MASK);

    /**
     * Assigned in createActions and read by layoutToolbar, setActionsEnabled and the panel's add
     * menu, so it stays null until createActions has run.
     */
    private PredefineBoundVariableAction predefineAction;
    private Installer selectedInstaller;
    /**
     * Created on first use and kept for later openings; only clearSelection resets its selection.
     */
    private VariableSelectionDialog bindDialog;

    public PredefinedVariableTreePanel(PredefinedVariablePanel itemPanel) {
        super(itemPanel);
    }

    public Installer getSelectedInstaller() {
        return selectedInstaller;
    }

    public void setSelectedInstaller(Installer selectedInstaller) {
        this.selectedInstaller = selectedInstaller;
    }

    public PredefineBoundVariableAction getPredefineAction() {
        return predefineAction;
    }

    @Override
    public VariableScope getScope() {
        return VariableScope.INSTALLER_RUNTIME;
    }

    @Override
    public InstallerVariables getVariableValue() {
        // Null when no installer is chosen, so callers must handle a null variable list.
        return selectedInstaller == null ? null : selectedInstaller.getVariableValue();
    }

    @Override
    protected NodeTreeModel createTreeModel() {
        return new InstallerVariableTreeModel(this);
    }

    @Override
    protected List<String> getVariableNames() {
        return VariableResolver.INSTALLER_VARIABLE_NAMES;
    }

    @Override
    protected VariableAddAction createAddAction() {
        return new AddPredefinedVariableAction(this);
    }

    @Override
    protected String getStorageKey() {
        return "installerVariables";
    }

    @Override
    protected InstallerVariable createNewVariable() {
        // Each new variable is tied to the editor's current config object.
        return new InstallerVariable(getEditorContext().getConfigObject());
    }

    @Override
    protected void createActions() {
        super.createActions();
        predefineAction = new PredefineBoundVariableAction(this);
    }

    @Override
    protected void layoutToolbar() {
        super.layoutToolbar();
        UiUtils.addToolbarAction(0, getToolbar(), predefineAction);

    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        super.setActionsEnabled(enabled);
        // Keeps the predefine action's enabled state in step with the inherited actions.
        predefineAction.setEnabled(enabled);
    }

    private void showBindDialog() {
        // Created up front but saved only if the dialog is confirmed; a cancel discards it.
        InstallerVariable variable = createNewVariable();
        if (bindDialog == null) {
            // The dialog's owner is the nearest ConfigEditorContext ancestor of this component.
            bindDialog = new VariableSelectionDialog((ConfigEditorContext) SwingUtilities.getAncestorOfClass(ConfigEditorContext.class, this));
        }
        // A fresh InstallerVariables with no owner collects the tree model's current variables, so
        // the dialog sees the tree's present contents alongside the selected installer.
        InstallerVariables value = new InstallerVariables(null);
        value.getVariables().addAll(((InstallerVariableTreeModel) getTreeModel()).getVariables());
        bindDialog.setSelection(selectedInstaller, value);
        bindDialog.setVisible(true);
        // isCancelled is read right after setVisible returns, which relies on the dialog blocking
        // until it closes.
        if (!bindDialog.isCancelled()) {
            variable.setName(bindDialog.getSelectedVariableName());
            saveVariable(variable, null);
        }
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        selectedInstaller = null;
        if (bindDialog != null) {
            // The dialog is kept for reuse; only its selection is reset.
            bindDialog.clearSelection();
        }
    }

    /**
     * Inherited add behaviour, with an installer-specific label, tooltip and accelerator.
     */
    private class AddPredefinedVariableAction extends VariableAddAction {
        public AddPredefinedVariableAction(PredefinedVariableTreePanel tree) {
            super(tree);

            putValue(Action.NAME, "Add New Predefined Installer Variable");
            putValue(Action.SHORT_DESCRIPTION, "Add a new pre-defined installer variable to the tree of installer variables");
            putValue(Action.ACCELERATOR_KEY, ADD_KEY);
        }
    }

    class PredefineBoundVariableAction extends VariableAction {
        public PredefineBoundVariableAction(PredefinedVariableTreePanel tree) {
            super(tree);
            putValue(Action.NAME, "Predefine Already Bound Installer Variable");
            putValue(Action.SHORT_DESCRIPTION, "Predefine an already bound installer variable");
            putValue(Action.ACCELERATOR_KEY, PREDEFINE_KEY);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Calls showBindDialog on the enclosing tree panel instance.
            showBindDialog();
        }
    }
}
