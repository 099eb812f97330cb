/*
 * Holds per-platform privilege settings as plain boolean and enum properties. Windows and macOS
 * each get obtain-if-admin, obtain-if-normal and fail-if-not-obtained flags, Linux gets a
 * PrivilegeRequirement plus a fail flag, and one flag covers Unix root. The getters and setters
 * only read and write the fields.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class RequestPrivilegesAction extends SystemInstallOrUninstallAction {
    /**
     * Only the two obtain-if-admin flags start true; every other boolean in this class starts
     * false.
     */
    private boolean obtainIfAdminWin = true;
    private boolean obtainIfNormalWin;
    private boolean failIfNotObtainedWin;
    private boolean obtainIfAdminMac = true;
    private boolean obtainIfNormalMac;
    private boolean failIfNotObtainedMac;
    /**
     * Has no initializer, so it is null rather than NONE until set. A switch over the getter's
     * result throws NullPointerException while it is null.
     */
    private PrivilegeRequirement linuxPrivilegeRequirement;
    private boolean failIfNotObtainedLinux;
    private boolean failIfNotRootUnix;

    public boolean isObtainIfAdminWin() {
        return obtainIfAdminWin;
    }

    public void setObtainIfAdminWin(boolean obtainIfAdminWin) {
        this.obtainIfAdminWin = obtainIfAdminWin;
    }

    public boolean isObtainIfNormalWin() {
        return obtainIfNormalWin;
    }

    public void setObtainIfNormalWin(boolean obtainIfNormalWin) {
        this.obtainIfNormalWin = obtainIfNormalWin;
    }

    public boolean isFailIfNotObtainedWin() {
        return failIfNotObtainedWin;
    }

    public void setFailIfNotObtainedWin(boolean failIfNotObtainedWin) {
        this.failIfNotObtainedWin = failIfNotObtainedWin;
    }

    public boolean isObtainIfAdminMac() {
        return obtainIfAdminMac;
    }

    public void setObtainIfAdminMac(boolean obtainIfAdminMac) {
        this.obtainIfAdminMac = obtainIfAdminMac;
    }

    public boolean isObtainIfNormalMac() {
        return obtainIfNormalMac;
    }

    public void setObtainIfNormalMac(boolean obtainIfNormalMac) {
        this.obtainIfNormalMac = obtainIfNormalMac;
    }

    public boolean isFailIfNotObtainedMac() {
        return failIfNotObtainedMac;
    }

    public void setFailIfNotObtainedMac(boolean failIfNotObtainedMac) {
        this.failIfNotObtainedMac = failIfNotObtainedMac;
    }

    public PrivilegeRequirement getLinuxPrivilegeRequirement() {
        return linuxPrivilegeRequirement;
    }

    /**
     * Accepts null, which restores the unset state.
     */
    public void setLinuxPrivilegeRequirement(PrivilegeRequirement linuxPrivilegeRequirement) {
        this.linuxPrivilegeRequirement = linuxPrivilegeRequirement;
    }

    public boolean isFailIfNotObtainedLinux() {
        return failIfNotObtainedLinux;
    }

    public void setFailIfNotObtainedLinux(boolean failIfNotObtainedLinux) {
        this.failIfNotObtainedLinux = failIfNotObtainedLinux;
    }

    public boolean isFailIfNotRootUnix() {
        return failIfNotRootUnix;
    }

    public void setFailIfNotRootUnix(boolean failIfNotRootUnix) {
        this.failIfNotRootUnix = failIfNotRootUnix;
    }
}
