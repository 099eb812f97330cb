/*
 * Holds one progress change: a ProgressChangeType that chooses between setting, adding and
 * timer-driven change, plus three integers stored as given. No range is enforced, so negative or
 * over-100 percent values pass through the setters unchanged.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetProgressAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set; the three int fields all start at 0.
     */
    private ProgressChangeType progressChangeType;
    private int percentValue;
    private int timerPeriod;
    /**
     * Stored independently of percentValue; no check ties the two together.
     */
    private int timerMaxPercentValue;

    public ProgressChangeType getProgressChangeType() {
        return progressChangeType;
    }

    public void setProgressChangeType(ProgressChangeType progressChangeType) {
        this.progressChangeType = progressChangeType;
    }

    public int getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(int percentValue) {
        this.percentValue = percentValue;
    }

    public int getTimerPeriod() {
        return timerPeriod;
    }

    public void setTimerPeriod(int timerPeriod) {
        this.timerPeriod = timerPeriod;
    }

    public int getTimerMaxPercentValue() {
        return timerMaxPercentValue;
    }

    public void setTimerMaxPercentValue(int timerMaxPercentValue) {
        this.timerMaxPercentValue = timerMaxPercentValue;
    }
}
