/*
 * Adds upload settings to AbstractHttpRequestAction: the file path as a string, a HttpUploadMethod
 * that defaults to PUT, and three flags that all default to true.
 */
package com.install4j.runtime.beans.actions.net;

public class UploadFileAction extends AbstractHttpRequestAction {
    /**
     * A String path, unlike the File used by LoadResponseFileAction and the properties actions; it
     * starts empty.
     */
    private String file = "";
    private HttpUploadMethod uploadMethod = HttpUploadMethod.PUT;
    private boolean retryIfInterrupted = true;
    private boolean showProgress = true;
    private boolean showFileName = true;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public HttpUploadMethod getUploadMethod() {
        return uploadMethod;
    }

    /**
     * Accepts null, which replaces the PUT default.
     */
    public void setUploadMethod(HttpUploadMethod uploadMethod) {
        this.uploadMethod = uploadMethod;
    }

    public boolean isRetryIfInterrupted() {
        return retryIfInterrupted;
    }

    public void setRetryIfInterrupted(boolean retryIfInterrupted) {
        this.retryIfInterrupted = retryIfInterrupted;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowFileName() {
        return showFileName;
    }

    public void setShowFileName(boolean showFileName) {
        this.showFileName = showFileName;
    }
}
