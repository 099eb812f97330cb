/*
 * Bean holding settings for a running-process check: whether to include launchers, extra
 * executables, a CloseStrategy, an ignore flag, a time-out and a message.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class CheckRunningProcessesAction extends SystemInstallOrUninstallAction {
    public enum CloseStrategy {
        ASK_USER, CLOSE_AUTOMATICALLY
    }

    /**
     * includeLaunchers starts true, the other flag starts false, and closeStrategy and
     * additionalExecutables start null.
     */
    private boolean includeLaunchers = true;
    private File[] additionalExecutables;
    private CloseStrategy closeStrategy;
    private boolean allowIgnore;
    /**
     * An int with no initializer, so it starts at 0; the setter accepts any int, including zero or
     * negative values, with no check.
     */
    private int timeOut;
    private String message = "";

    public boolean isIncludeLaunchers() {
        return includeLaunchers;
    }

    public void setIncludeLaunchers(boolean includeLaunchers) {
        this.includeLaunchers = includeLaunchers;
    }

    public File[] getAdditionalExecutables() {
        return additionalExecutables;
    }

    public void setAdditionalExecutables(File[] additionalExecutables) {
        this.additionalExecutables = additionalExecutables;
    }

    public CloseStrategy getCloseStrategy() {
        return closeStrategy;
    }

    public void setCloseStrategy(CloseStrategy closeStrategy) {
        this.closeStrategy = closeStrategy;
    }

    public boolean isAllowIgnore() {
        return allowIgnore;
    }

    public void setAllowIgnore(boolean allowIgnore) {
        this.allowIgnore = allowIgnore;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
