package com.install4j.gui.views.files;

import com.install4j.config.ProjectConfig;
import com.install4j.gui.views.wizard.WizardStep;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A step of the files wizard. The concrete step's constructor calls initComponents, which builds
 * its page from createComponents, addListeners and createPanel. Leaving the step checks
 * isStepValid and then saves the entries to the wizard's entry; onShow runs whenever it is shown.
 */
public abstract class FilesWizardStep extends WizardStep {
    /**
     * The indent of texts that explain an option above them.
     */
    protected final int gapIndent = 20;

    protected JButton cancelButton;

    protected FilesWizardStep(FilesWizard wizard, String id) {
        super(wizard, id);
    }

    protected void initComponents() {
        initialize();
    }

    @Override
    public FilesWizard getWizard() {
        return (FilesWizard)super.getWizard();
    }

    /**
     * The wizard, which shows itself in a window of its own.
     */
    protected FilesWizard getDialog() {
        return getWizard();
    }

    /**
     * The window of the step's messages.
     */
    protected Component getDialogParent() {
        return getParentWindow();
    }

    protected ProjectConfig getProject() {
        return getWizard().getGuiContext().getProject();
    }

    /**
     * The title is the description unless a step has its own.
     */
    @Override
    public String getTitle() {
        return getDescription();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        closeButton.setText("Cancel");
        cancelButton = closeButton;
    }

    @Override
    protected JPanel createContentPanel() {
        return createPanel();
    }

    protected abstract JPanel createPanel();

    /**
     * Whether the entries may be saved; a step without checks is always valid.
     */
    public boolean isStepValid() {
        return true;
    }

    @Override
    public boolean validate() {
        return isStepValid();
    }

    @Override
    public void refresh() {
        super.refresh();
        onShow();
    }

    public void onShow() {
    }

    /**
     * Shows the step with the id.
     */
    protected void focusStep(String stepId) {
        select(stepId);
    }

    protected boolean validateField(String stepId, JTextField field, String name) {
        return validateRequiredField(stepId, field, name);
    }

    protected JComponent wrapTextField(JTextField textField) {
        return createFieldRow(textField);
    }

    protected boolean isShowing() {
        return getPhase().isShowing();
    }

    /**
     * The step's id.
     */
    protected String getName() {
        return getId();
    }
}
