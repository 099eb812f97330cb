/*
 * Holds a status message and a detail message, each paired with a switch that starts out true, so
 * a fresh instance uses both texts, which start empty.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetMessageAction extends SystemInstallOrUninstallAction {
    private boolean useStatus = true;
    /**
     * Empty rather than null by default; the setter still accepts null.
     */
    private String statusMessage = "";
    private boolean useDetail = true;
    /**
     * Same empty default as statusMessage, and the same lack of checks.
     */
    private String detailMessage = "";

    public boolean isUseStatus() {
        return useStatus;
    }

    public void setUseStatus(boolean useStatus) {
        this.useStatus = useStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public boolean isUseDetail() {
        return useDetail;
    }

    public void setUseDetail(boolean useDetail) {
        this.useDetail = useDetail;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }
}
