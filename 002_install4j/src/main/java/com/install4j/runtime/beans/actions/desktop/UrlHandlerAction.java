/*
 * Pairs a URL scheme with a launcher id, both empty strings by default, with no check on either
 * value.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class UrlHandlerAction extends SystemInstallOrUninstallAction {
    /**
     * Stored as given; nothing checks its characters or a trailing colon.
     */
    private String scheme = "";
    private String launcherId = "";

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }
}
