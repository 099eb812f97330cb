/*
 * Abstract layer between AbstractHttpRequestAction and DownloadFileAction that adds only
 * showError, which defaults to true.
 */
package com.install4j.runtime.beans.actions.net;

public abstract class DownloadAction extends AbstractHttpRequestAction {
    private boolean showError = true;

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
