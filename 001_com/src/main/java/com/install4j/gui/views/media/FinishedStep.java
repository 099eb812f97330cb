/*
 * Final wizard page that reports the configuration as complete. The next button is disabled and
 * the close button is relabelled "OK"; clicking it calls the wizard's finish and then hides the
 * wizard. isLastStep marks the page as the end of the sequence.
 */
package com.install4j.gui.views.media;

import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.jidesoft.swing.MultilineLabel;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class FinishedStep extends WizardStep {

    private static final String CLASS_NAME = FinishedStep.class.getName();
    private static final String HELP_ID = "install4j.steps.media.wizard";

    public FinishedStep(Wizard wizard) {
        super(wizard, CLASS_NAME);
        initialize();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // finish is called before the wizard is hidden, so the wizard runs its finishing work
        // while the window is still showing.
        if (source==closeButton) {
            getWizard().finish();
            getWizard().setVisible(false);
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    protected String getDescription() {
        return "Finished";
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // Disabled right after the base class creates the buttons, so no step can follow this one.
        nextButton.setEnabled(false);
        closeButton.setText("OK");
    }

    @Override
    public String getTitle() {
        return "Finished";
    }


    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0", "[grow]", "[]"));
        panel.add(new MultilineLabel("Your media file configuration is complete.\n\n" +
                "To build the media file, go to the next step. Alternatively, you can click on the build icon in the tool bar or " +
                "choose 'Build' from the main menu.\n"), "growx");
        return panel;
    }

    @Override
    public boolean isLastStep() {
        return true;
    }

}
