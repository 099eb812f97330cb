/*
 * Install-options page for directory entries. It adds an overridable Unix directory mode,
 * defaulting to 755, to the base page's options. The extra checkbox and field take part in the
 * base class's hooks: createComponents, addListeners, addExtraOptions and updateEnabledStates.
 * loadSettings, saveSettings and isStepValid wrap the base versions so the directory mode is
 * loaded, stored and checked along with the file options.
 */
package com.install4j.gui.views.files.steps;

import com.install4j.config.files.DirectoryEntry;
import com.install4j.gui.views.editors.UnixModePanel;
import com.install4j.gui.views.files.FilesWizard;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class UnixInstallOptionsStep extends BaseInstallOptionsStep {
    private static final String className = UnixInstallOptionsStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.steps.installOptions";

    /**
     * These fields have no initializers. This matters because the superclass constructor runs
     * initComponents before any field initializer in this class would run, and an initializer
     * would then overwrite the value set there.
     */
    private JCheckBox unixModeBox;
    private UnixModePanel unixModeField;

    public UnixInstallOptionsStep(FilesWizard wizard) {
        // initComponents is not called here, because the BaseInstallOptionsStep constructor
        // already calls it.
        super(wizard, className);
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == unixModeBox)
            updateEnabledStates();
        else
            super.actionPerformed(e);
    }

    @Override
    public void loadSettings() {
        DirectoryEntry config = (DirectoryEntry)getWizard().getConfig();
        // With no config, even the base loadSettings is skipped.
        if (config == null)
            return;
        unixModeBox.setSelected(config.isOverrideDirMode());
        unixModeField.setValue(config.getDirMode());
        // The directory mode values are set before the base loadSettings, whose final
        // updateEnabledStates call reaches the override below and reads unixModeBox.
        super.loadSettings();
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        // Assumes a non-null DirectoryEntry config when saving.
        conf.setOverrideDirMode(unixModeBox.isSelected());
        conf.setDirMode(unixModeField.getValue());
    }

    @Override
    public boolean isStepValid() {
        // The directory mode is checked first. Because of &&, only one invalid mode is reported at
        // a time.
        return validatePermissionField(unixModeField) && super.isStepValid();
    }

    @Override
    protected void updateEnabledStates() {
        super.updateEnabledStates();
        unixModeField.setEnabled(unixModeBox.isSelected());
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        unixModeBox = new JCheckBox("Unix directory mode:");
        unixModeField = new UnixModePanel("755");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        unixModeBox.addActionListener(this);
    }

    @Override
    protected void addExtraOptions(JPanel panel) {
        // Places the directory mode checkbox and field on a new row below the file mode row.
        panel.add(unixModeBox, "newline");
        panel.add(unixModeField);
    }

    @Override
    protected String getPermissionLabel() {
        return "Unix file mode:";
    }
}
