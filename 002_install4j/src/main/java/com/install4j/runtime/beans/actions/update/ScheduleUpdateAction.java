/*
 * Holds the settings for scheduling an update: installer file and version strings, a newer-version
 * check flag, an argument array and three int limits.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class ScheduleUpdateAction extends SystemInstallOrUninstallAction {
    private String installerFile = "";
    private String version = "";
    /**
     * Starts true; every other field of this class starts empty, null or zero.
     */
    private boolean checkNewerVersion = true;
    /**
     * Null until set; the setter keeps the caller's array and the getter returns it, so edits to
     * it show through.
     */
    private String[] arguments;
    /**
     * These three counters start at 0 and accept any int, negatives included; nothing here
     * compares them.
     */
    private int maxTries;
    private int maxCancelCount;
    private int retryInhibitionMinutes;

    public String getInstallerFile() {
        return installerFile;
    }

    public void setInstallerFile(String installerFile) {
        this.installerFile = installerFile;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isCheckNewerVersion() {
        return checkNewerVersion;
    }

    public void setCheckNewerVersion(boolean checkNewerVersion) {
        this.checkNewerVersion = checkNewerVersion;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    public int getMaxTries() {
        return maxTries;
    }

    public void setMaxTries(int maxTries) {
        this.maxTries = maxTries;
    }

    public int getMaxCancelCount() {
        return maxCancelCount;
    }

    public void setMaxCancelCount(int maxCancelCount) {
        this.maxCancelCount = maxCancelCount;
    }

    public int getRetryInhibitionMinutes() {
        return retryInhibitionMinutes;
    }

    public void setRetryInhibitionMinutes(int retryInhibitionMinutes) {
        this.retryInhibitionMinutes = retryInhibitionMinutes;
    }
}
