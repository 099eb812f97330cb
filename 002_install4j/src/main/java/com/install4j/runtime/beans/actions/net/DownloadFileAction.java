/*
 * Adds download settings to DownloadAction: a target file path as a string, a digest-check flag
 * with an algorithm and a digest URL, retry flags, progress display flags and a delete-on-exit
 * flag. The nested DigestAlgorithm enum lists the hash choices for the digest field.
 */
package com.install4j.runtime.beans.actions.net;

public class DownloadFileAction extends DownloadAction {
    /**
     * The digestAlgorithm field has no initializer, so it starts null rather than any of these
     * constants.
     */
    public enum DigestAlgorithm {
        SHA_256, SHA_512, MD5
    }

    private String targetFile = "";
    /**
     * retryIfInterrupted, showProgress and showFileName default to true; dontAskForRetry and
     * deleteOnExit default to false.
     */
    private boolean retryIfInterrupted = true;
    /**
     * False by default and stored independently of digestAlgorithm and digestUrl, so turning it on
     * sets neither of them.
     */
    private boolean checkDigest;
    private DigestAlgorithm digestAlgorithm;
    private String digestUrl = "";
    private boolean dontAskForRetry;
    private boolean showProgress = true;
    private boolean showFileName = true;
    private boolean deleteOnExit;

    public String getTargetFile() {
        return targetFile;
    }

    public void setTargetFile(String targetFile) {
        this.targetFile = targetFile;
    }

    public boolean isRetryIfInterrupted() {
        return retryIfInterrupted;
    }

    public void setRetryIfInterrupted(boolean retryIfInterrupted) {
        this.retryIfInterrupted = retryIfInterrupted;
    }

    public boolean isCheckDigest() {
        return checkDigest;
    }

    public void setCheckDigest(boolean checkDigest) {
        this.checkDigest = checkDigest;
    }

    public DigestAlgorithm getDigestAlgorithm() {
        return digestAlgorithm;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setDigestAlgorithm(DigestAlgorithm digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    public String getDigestUrl() {
        return digestUrl;
    }

    public void setDigestUrl(String digestUrl) {
        this.digestUrl = digestUrl;
    }

    public boolean isDontAskForRetry() {
        return dontAskForRetry;
    }

    public void setDontAskForRetry(boolean dontAskForRetry) {
        this.dontAskForRetry = dontAskForRetry;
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

    public boolean isDeleteOnExit() {
        return deleteOnExit;
    }

    public void setDeleteOnExit(boolean deleteOnExit) {
        this.deleteOnExit = deleteOnExit;
    }
}
