/*
 * Dialog for picking one bound variable that has not been predefined, built around a
 * BoundVariablePanel in dialog mode. The caller passes the installer and its variables to
 * setSelection, which only stores them; the panel is filled the next time the window is activated.
 * The OK button is enabled only while the panel has a selection, and getSelectedVariableName reads
 * the chosen name from the panel.
 */
package com.install4j.gui.views.variable.selection;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigObject;
import com.install4j.config.beans.Installer;
import com.install4j.config.variables.InstallerVariables;
import com.install4j.gui.views.shared.BindingOptions;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class VariableSelectionDialog extends ConfigObject implements BindingHost {
    private BoundVariablePanel selector;
    private Installer selectedElement;
    private InstallerVariables variableConfig;
    /**
     * True from setSelection until the next window activation, which loads the stored values into
     * the panel.
     */
    private boolean selectionPending;

    public VariableSelectionDialog(ConfigEditorContext context) {
        super(context);
        setupDialog();
    }

    public String getSelectedVariableName() {
        // Relies on the panel having a selection; updateButtonState enables OK only in that case.
        return this.selector.getSelection().getVariableName();
    }

    @Override
    protected String getResourceBundleName() {
        return "install4j.steps.general.dialogs.variableSelection";
    }

    @Override
    protected String getDialogTitle() {
        return "Select a Bound Variable";
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // The panel must exist before createContentPanel adds it to the content.
        this.selector = new BoundVariablePanel(new BindingOptions(false), null, this);
        this.selector.setDialogMode(true);
    }

    @Override
    public void onConfirm() {
        // Confirmation requested through BindingHost is handled by onOk.
        onOk();
    }

    @Override
    public void updateButtonState() {
        // Called again after each load, so the OK button follows whether something is selected.
        getOkButton().setEnabled(this.selector.hasSelection());
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // The selection is applied once the window is shown, after setSelection was called.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent windowEvent) {
                if (VariableSelectionDialog.this.selectionPending) {
                    // Cleared first, so later activations, such as returning from another window,
                    // do not load the panel again.
                    VariableSelectionDialog.this.selectionPending = false;
                    VariableSelectionDialog.this.selector.setVariableValue(VariableSelectionDialog.this.variableConfig);
                    VariableSelectionDialog.this.selector.setInstaller(VariableSelectionDialog.this.selectedElement);
                    VariableSelectionDialog.this.updateButtonState();
                }
            }
        });
    }

    @Override
    protected JComponent createContentPanel() {
        JPanel jPanel = new JPanel(new MigLayout("insets 0", "[grow]", "[][grow]"));
        StyledLabel styledLabel = new StyledLabel();
        // The markup puts "not" in bold.
        StyledLabelBuilder.setStyledText(styledLabel, "Bound variables that have {not:b} been predefined:");
        jPanel.add(styledLabel);
        jPanel.add(this.selector, "newline, grow");
        return jPanel;
    }

    @Override
    protected int getPreferredWidth() {
        return 500;
    }

    @Override
    protected int getPreferredHeight() {
        return 550;
    }

    public void setSelection(Installer installerConfig, InstallerVariables variableValue) {
        this.selectedElement = installerConfig;
        this.variableConfig = variableValue;
        // Only stores the values; nothing reaches the panel until the window is next activated, so
        // call this before showing the dialog.
        this.selectionPending = true;
    }

    public void clearSelection() {
        this.selectedElement = null;
        this.variableConfig = null;
        // selectionPending is left unchanged, so a load that is still pending runs on the next
        // activation, now with null values.
        this.selector.clear();
    }
}
