/*
 * Defines a check that a WizardPanel queues and runs before its next navigation. A subclass
 * decides in canRun whether the check passes. When it fails, execute moves to targetPhase, records
 * usage under trackingId and then focuses focusTarget. isBlocking decides whether the move happens
 * before or after the usage call.
 */
package com.quavofen.ui;

import com.quavofen.core.UsageTracker;

import javax.swing.JComponent;

public abstract class PendingAction {
    protected String targetPhase;
    private String trackingId;
    private int trackingLevel = 2;
    private JComponent focusTarget;

    public abstract boolean canRun(WizardPanel wizardPanel);

    public abstract boolean isBlocking();

    public void setTargetPhase(String target) {
        targetPhase = target;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTrackingLevel(int trackingLevel) {
        this.trackingLevel = trackingLevel;
    }

    public void setFocusTarget(JComponent focusTarget) {
        this.focusTarget = focusTarget;
    }

    /**
     * Navigation and focus each need their target set and the panel's progress enabled. With
     * neither target set, only the usage call can happen, and only when trackingId is non-null.
     */
    public void execute(WizardPanel wizardPanel) {
        if (isBlocking()) {
            navigate(wizardPanel);
        }

        if (trackingId != null) {
            UsageTracker.getInstance().track(wizardPanel.getOwnerWindow(), trackingId, trackingLevel);
        }

        if (!isBlocking()) {
            navigate(wizardPanel);
        }

        if (focusTarget != null && wizardPanel.isProgressEnabled()) {
            focusTarget.requestFocus();
        }
    }

    private void navigate(WizardPanel wizardPanel) {
        if (targetPhase != null) {
            if (wizardPanel.isProgressEnabled()) {
                wizardPanel.navigateTo(targetPhase);
            }
        }
    }
}
