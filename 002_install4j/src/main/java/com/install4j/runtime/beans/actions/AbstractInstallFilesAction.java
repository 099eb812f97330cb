/*
 * Stores the settings of file-installing actions as plain bean properties: four flags that start
 * false and two script properties that start null. Each getter returns what its setter last
 * stored; nothing in this class reads them itself.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beans.ScriptProperty;

/**
 * Abstract: it only adds these properties to its superclass and is used through subclasses such as
 * DownloadAndInstallComponentAction.
 */
public abstract class AbstractInstallFilesAction extends SystemInstallOrUninstallAction {
    private boolean showFileNames;
    private boolean acceptAllCertificates;
    private boolean delay;
    private boolean triggerReboot;
    /**
     * Null until set, so an action with no script configured returns null from these getters.
     */
    private ScriptProperty fileFilterScript;
    private ScriptProperty directoryResolverScript;

    public boolean isShowFileNames() {
        return showFileNames;
    }

    public void setShowFileNames(boolean showFileNames) {
        this.showFileNames = showFileNames;
    }

    public boolean isAcceptAllCertificates() {
        return acceptAllCertificates;
    }

    public void setAcceptAllCertificates(boolean acceptAllCertificates) {
        this.acceptAllCertificates = acceptAllCertificates;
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

    public ScriptProperty getFileFilterScript() {
        return fileFilterScript;
    }

    public void setFileFilterScript(ScriptProperty fileFilterScript) {
        this.fileFilterScript = fileFilterScript;
    }

    public ScriptProperty getDirectoryResolverScript() {
        return directoryResolverScript;
    }

    public void setDirectoryResolverScript(ScriptProperty directoryResolverScript) {
        this.directoryResolverScript = directoryResolverScript;
    }
}
