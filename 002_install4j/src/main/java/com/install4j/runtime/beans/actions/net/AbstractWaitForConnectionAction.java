/*
 * Base for WaitForHttpServerAction and WaitForSocketAction. It holds a timeout that starts at zero
 * and an indeterminate-progress flag that starts false.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public abstract class AbstractWaitForConnectionAction extends SystemInstallOrUninstallAction {
    private int timeout;
    private boolean indeterminateProgress;

    public int getTimeout() {
        return timeout;
    }

    /**
     * Stores any int, negative values included.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isIndeterminateProgress() {
        return indeterminateProgress;
    }

    public void setIndeterminateProgress(boolean indeterminateProgress) {
        this.indeterminateProgress = indeterminateProgress;
    }
}
