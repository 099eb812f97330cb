/*
 * Holds every option for installing a service, on top of the shared launcher, executable and name
 * settings. These cover start mode, description, account and password, Windows arguments,
 * dependencies, display name and priority, restart-on-failure counters, and entries for macOS and
 * systemd. Every setter stores its argument as given and no field is checked against another, so
 * combinations such as an OTHER account with an empty account name are accepted.
 */
package com.install4j.runtime.beans.actions.services;

public class InstallServiceAction extends AbstractControlServiceAction {
    /**
     * The constants begin with NORMAL, but the field below has no initializer, so the priority is
     * null rather than NORMAL until set.
     */
    public enum WindowsPriority {
        NORMAL, IDLE, BELOW_NORMAL, ABOVE_NORMAL, HIGH
    }

    /**
     * Starts true, while delayedAutoStart starts false, so a fresh instance has auto start on
     * without the delay flag.
     */
    private boolean autoStart = true;
    private String description = "";
    /**
     * Starts empty, as does password; both are kept as plain strings and returned as stored.
     */
    private String accountNameOrSid = "";
    private String password = "";
    private String windowsArguments = "";
    private String windowsDependencies = "";
    private String windowsDisplayName = "";
    private WindowsPriority windowsPriority;
    /**
     * The only enum field here with a default, LOCAL_SYSTEM, whereas windowsPriority starts null.
     */
    private ServiceAccount serviceAccount = ServiceAccount.LOCAL_SYSTEM;
    /**
     * Starts false; it is stored separately from serviceAccount, which keeps its value whatever
     * this flag holds.
     */
    private boolean keepCurrentAccount;
    private boolean restartOnFailure;
    /**
     * These three ints start at 0, and their setters take any int, negatives included. No
     * conversion happens between the millisecond and second fields.
     */
    private int restartMillis;
    private int maxRestarts;
    private int resetSeconds;
    private boolean interactive;
    private boolean delayedAutoStart;
    /**
     * Starts empty, as does additionalSystemdEntries; both are held as single strings.
     */
    private String macosIdentifier = "";
    private String additionalSystemdEntries = "";

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccountNameOrSid() {
        return accountNameOrSid;
    }

    public void setAccountNameOrSid(String accountNameOrSid) {
        this.accountNameOrSid = accountNameOrSid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWindowsArguments() {
        return windowsArguments;
    }

    public void setWindowsArguments(String windowsArguments) {
        this.windowsArguments = windowsArguments;
    }

    public String getWindowsDependencies() {
        return windowsDependencies;
    }

    public void setWindowsDependencies(String windowsDependencies) {
        this.windowsDependencies = windowsDependencies;
    }

    public String getWindowsDisplayName() {
        return windowsDisplayName;
    }

    public void setWindowsDisplayName(String windowsDisplayName) {
        this.windowsDisplayName = windowsDisplayName;
    }

    public WindowsPriority getWindowsPriority() {
        return windowsPriority;
    }

    public void setWindowsPriority(WindowsPriority windowsPriority) {
        this.windowsPriority = windowsPriority;
    }

    public ServiceAccount getServiceAccount() {
        return serviceAccount;
    }

    public void setServiceAccount(ServiceAccount serviceAccount) {
        this.serviceAccount = serviceAccount;
    }

    public boolean isKeepCurrentAccount() {
        return keepCurrentAccount;
    }

    public void setKeepCurrentAccount(boolean keepCurrentAccount) {
        this.keepCurrentAccount = keepCurrentAccount;
    }

    public boolean isRestartOnFailure() {
        return restartOnFailure;
    }

    public void setRestartOnFailure(boolean restartOnFailure) {
        this.restartOnFailure = restartOnFailure;
    }

    public int getRestartMillis() {
        return restartMillis;
    }

    public void setRestartMillis(int restartMillis) {
        this.restartMillis = restartMillis;
    }

    public int getMaxRestarts() {
        return maxRestarts;
    }

    public void setMaxRestarts(int maxRestarts) {
        this.maxRestarts = maxRestarts;
    }

    public int getResetSeconds() {
        return resetSeconds;
    }

    public void setResetSeconds(int resetSeconds) {
        this.resetSeconds = resetSeconds;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isDelayedAutoStart() {
        return delayedAutoStart;
    }

    public void setDelayedAutoStart(boolean delayedAutoStart) {
        this.delayedAutoStart = delayedAutoStart;
    }

    public String getMacosIdentifier() {
        return macosIdentifier;
    }

    public void setMacosIdentifier(String macosIdentifier) {
        this.macosIdentifier = macosIdentifier;
    }

    public String getAdditionalSystemdEntries() {
        return additionalSystemdEntries;
    }

    public void setAdditionalSystemdEntries(String additionalSystemdEntries) {
        this.additionalSystemdEntries = additionalSystemdEntries;
    }
}
