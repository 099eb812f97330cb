/*
 * Final wizard page with a closing message. Its OK button completes the wizard through the
 * dialog's finish method and then hides the dialog. All other events are handled by the base step.
 */
package com.install4j.gui.views.files.steps;

import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.jidesoft.swing.MultilineLabel;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class FinishedStep extends FilesWizardStep {
    private static final String className = FinishedStep.class.getName();
    /**
     * Uses the same help key as EntryTypeStep, so the first and last pages open the same help
     * topic.
     */
    private static final String stepKey = "install4j.steps.files.definition.wizard";


    public FinishedStep(FilesWizard wizard) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The next button is relabelled OK on this step. finish runs while the dialog is still
        // visible, and the dialog is hidden afterwards.
        if (e.getSource() == nextButton) {
            getDialog().finish();
            getDialog().setVisible(false);
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    public String getTitle() {
        return "Finished";
    }

    @Override
    protected String getDescription() {
        return "Finished";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // Cancel is disabled on this last page, once the entry is fully defined.
        cancelButton.setEnabled(false);
        nextButton.setText("OK");
    }

    @Override
    protected JPanel createPanel() {
        // A single growing column, so the message wraps to the dialog width.
        JPanel panel = new JPanel(new MigLayout("insets 0", "[grow]", ""));
        panel.add(new MultilineLabel("Your addition to the distribution tree has been defined completely.\n\n" +
                "To add it to the distribution tree, please click on OK."), "growx");
        return panel;
    }

}
