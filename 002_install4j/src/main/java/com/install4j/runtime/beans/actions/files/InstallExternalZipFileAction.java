/*
 * ZIP extraction bean that pairs the AbstractExtractZipFileAction settings with copy policies. It
 * types its overwrite and uninstall fields with the nested enums of CopyFileAction and repeats
 * that bean's shared, delay and triggerReboot flags as its own fields.
 */
package com.install4j.runtime.beans.actions.files;

public class InstallExternalZipFileAction extends AbstractExtractZipFileAction {
    /**
     * Both policy fields start null and the three flags start false; because the enum types are
     * shared, adding a constant to CopyFileAction.OverwriteMode or UninstallMode also widens the
     * values this bean accepts.
     */
    private CopyFileAction.OverwriteMode overwriteMode;
    private CopyFileAction.UninstallMode uninstallMode;
    private boolean shared;
    private boolean delay;
    private boolean triggerReboot;

    public CopyFileAction.OverwriteMode getOverwriteMode() {
        return overwriteMode;
    }

    public void setOverwriteMode(CopyFileAction.OverwriteMode overwriteMode) {
        this.overwriteMode = overwriteMode;
    }

    public CopyFileAction.UninstallMode getUninstallMode() {
        return uninstallMode;
    }

    public void setUninstallMode(CopyFileAction.UninstallMode uninstallMode) {
        this.uninstallMode = uninstallMode;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isDelay() {
        return delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public boolean isTriggerReboot() {
        return triggerReboot;
    }

    public void setTriggerReboot(boolean triggerReboot) {
        this.triggerReboot = triggerReboot;
    }
}
