/*
 * Holds two settings: a wait flag that starts true, and a timeout int that starts at 0 and accepts
 * any int value.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class ShutdownCallingLauncherAction extends SystemInstallOrUninstallAction {
    private boolean wait = true;
    private int timeout;

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
