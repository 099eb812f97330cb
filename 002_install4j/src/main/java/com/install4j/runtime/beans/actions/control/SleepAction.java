/*
 * Stores one int, sleepTimeMs, which is 0 by default and not range-checked, so a negative value is
 * kept as given.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SleepAction extends SystemInstallOrUninstallAction {
    private int sleepTimeMs;

    public int getSleepTimeMs() {
        return sleepTimeMs;
    }

    public void setSleepTimeMs(int sleepTimeMs) {
        this.sleepTimeMs = sleepTimeMs;
    }
}
