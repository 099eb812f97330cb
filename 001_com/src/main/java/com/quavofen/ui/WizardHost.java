package com.quavofen.ui;

/**
 * Shows the phases of a WizardPanel; WizardPanel.DIALOG_COMPLETED and WizardPanel.DEFINE_REST
 * are passed as phase names too.
 */
public interface WizardHost {
    void goToPhase(String phaseName);
}
