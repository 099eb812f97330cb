/*
 * Wizard page for install options that a file entry can override: shared flag, overwrite policy,
 * uninstall policy and file permission mode. loadSettings copies the wizard's FileEntry into the
 * controls, and saveSettings copies them back. Each override checkbox enables its neighbouring
 * control through updateEnabledStates, which runs after loading and on every checkbox toggle.
 * Subclasses supply the permission label and may append rows through addExtraOptions and extend
 * updateEnabledStates. isStepValid checks the permission mode only while its field is enabled.
 */
package com.install4j.gui.views.files.steps;

import com.install4j.config.files.FileEntry;
import com.install4j.gui.views.editors.UnixModePanel;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.install4j.gui.views.files.OverwritePolicyComboBox;
import com.install4j.gui.views.files.UninstallPolicyComboBox;
import com.jidesoft.swing.MultilineLabel;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public abstract class BaseInstallOptionsStep extends FilesWizardStep {
    private JCheckBox sharedFileBox;
    private JCheckBox overwritePolicyBox;
    private OverwritePolicyComboBox overwritePolicyCombo;
    private JCheckBox uninstallPolicyBox;
    private UninstallPolicyComboBox uninstallPolicyCombo;
    private JCheckBox filePermissionBox;
    private UnixModePanel filePermissionField;

    public BaseInstallOptionsStep(FilesWizard wizard, String className) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Toggling any of the three override boxes re-evaluates which controls are enabled. Every
        // other event source goes to the base step's handling.
        if (source == overwritePolicyBox || source == uninstallPolicyBox || source == filePermissionBox) {
            updateEnabledStates();
        } else
            super.actionPerformed(e);
    }

    @Override
    public String getTitle() {
        return "Installation options";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        FileEntry conf = getWizard().getConfig();
        // With no config, the controls keep the values they were built with, for example file mode
        // 644.
        if (conf == null)
            return;
        sharedFileBox.setSelected(conf.isShared());
        overwritePolicyBox.setSelected(conf.isOverrideOverwritePolicy());
        overwritePolicyCombo.setSelectedItem(conf.getOverwritePolicy());
        uninstallPolicyBox.setSelected(conf.isOverrideUninstallPolicy());
        uninstallPolicyCombo.setSelectedItem(conf.getUninstallPolicy());
        filePermissionBox.setSelected(conf.isOverrideFileMode());
        filePermissionField.setValue(conf.getFileMode());
        // This runs after every checkbox is set so that each combo and field is enabled exactly
        // when its override box is ticked.
        updateEnabledStates();
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        FileEntry conf = getWizard().getConfig();
        if (conf == null)
            return;
        conf.setShared(sharedFileBox.isSelected());
        conf.setOverrideOverwritePolicy(overwritePolicyBox.isSelected());
        // The policy and mode values are written even when their override box is cleared. The
        // chosen value is therefore kept and shows again if the override is ticked later.
        conf.setOverwritePolicy(overwritePolicyCombo.getSelectedItem());
        conf.setOverrideUninstallPolicy(uninstallPolicyBox.isSelected());
        conf.setUninstallPolicy(uninstallPolicyCombo.getSelectedItem());
        conf.setOverrideFileMode(filePermissionBox.isSelected());
        conf.setFileMode(filePermissionField.getValue());
    }

    @Override
    public boolean isStepValid() {
        return validatePermissionField(filePermissionField);
    }

    /**
     * A disabled panel means the override is off, so its mode is not checked. For an invalid mode,
     * the step is brought forward if it is hidden, and validateMode is called on the panel before
     * validation fails.
     */
    protected boolean validatePermissionField(UnixModePanel unixModePanel) {
        if (!unixModePanel.isEnabled())
            return true;
        if (!unixModePanel.isModeValid()) {
            if (!isShowing())
                focusStep(getName());
            unixModePanel.validateMode();
            return false;
        }
        return true;
    }

    @Override
    protected String getDescription() {
        return "Installation options";
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        sharedFileBox = new JCheckBox("Shared file (Windows only)");
        overwritePolicyBox = new JCheckBox("Overwrite policy:");
        overwritePolicyCombo = new OverwritePolicyComboBox();
        uninstallPolicyBox = new JCheckBox("Uninstall policy:");
        uninstallPolicyCombo = new UninstallPolicyComboBox();
        filePermissionBox = new JCheckBox(getPermissionLabel());
        filePermissionField = new UnixModePanel("644");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        overwritePolicyBox.addActionListener(this);
        uninstallPolicyBox.addActionListener(this);
        filePermissionBox.addActionListener(this);
    }

    @Override
    protected JPanel createPanel() {
        // Two columns: checkboxes sit in the first column and their controls in the growing second
        // one. The explanatory labels span both columns, and para gaps separate the groups of
        // rows.
        JPanel panel = new JPanel(new MigLayout("insets 0", "[][grow]", "[]para[]para[]para[][]para[][]"));
        panel.add(new MultilineLabel("Please choose the installation options for the selected files."), "growx, spanx");
        panel.add(sharedFileBox, "spanx");
        panel.add(new MultilineLabel("For the following configuration options, there are default settings on the \"File Options\" tab. You can override them by selecting the check boxes before each configuration option."), "growx, spanx");
        panel.add(overwritePolicyBox);
        panel.add(overwritePolicyCombo);
        panel.add(uninstallPolicyBox, "newline");
        panel.add(uninstallPolicyCombo);
        panel.add(filePermissionBox, "newline");
        panel.add(filePermissionField);
        // Subclass rows go below the file permission row, at the end of the grid.
        addExtraOptions(panel);
        return panel;
    }

    /**
     * Empty by default, so this step shows only the base rows.
     */
    protected void addExtraOptions(JPanel panel) {

    }

    protected void updateEnabledStates() {
        overwritePolicyCombo.setEnabled(overwritePolicyBox.isSelected());
        uninstallPolicyCombo.setEnabled(uninstallPolicyBox.isSelected());
        filePermissionField.setEnabled(filePermissionBox.isSelected());
    }

    /**
     * Text for the file permission checkbox, read when createComponents builds it.
     */
    protected abstract String getPermissionLabel();

}
