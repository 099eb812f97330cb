/*
 * Adds one int, windowsStopMinimumWaitTime, to the shared service settings; it starts at 0 and its
 * setter accepts any value.
 */
package com.install4j.runtime.beans.actions.services;

public class StopServiceAction extends AbstractControlServiceAction {
    private int windowsStopMinimumWaitTime;

    public int getWindowsStopMinimumWaitTime() {
        return windowsStopMinimumWaitTime;
    }

    public void setWindowsStopMinimumWaitTime(int windowsStopMinimumWaitTime) {
        this.windowsStopMinimumWaitTime = windowsStopMinimumWaitTime;
    }
}
