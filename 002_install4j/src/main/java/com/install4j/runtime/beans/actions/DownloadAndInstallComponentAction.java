/*
 * Adds a component id and two flags to the inherited file-install settings. The id starts empty
 * rather than null, and both flags here start true, unlike the inherited flags, which start false.
 */
package com.install4j.runtime.beans.actions;

public class DownloadAndInstallComponentAction extends AbstractInstallFilesAction {
    private String componentId = "";
    private boolean showProgress = true;
    private boolean installInSingleBundle = true;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isInstallInSingleBundle() {
        return installInSingleBundle;
    }

    public void setInstallInSingleBundle(boolean installInSingleBundle) {
        this.installInSingleBundle = installInSingleBundle;
    }
}
