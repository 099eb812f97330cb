/*
 * Bean with one String property, urlSpec, that starts empty rather than null; it holds the spec as
 * text, not as a parsed URL.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class ShowURLAction extends SystemInstallOrUninstallAction {
    private String urlSpec = "";

    public String getUrlSpec() {
        return urlSpec;
    }

    public void setUrlSpec(String urlSpec) {
        this.urlSpec = urlSpec;
    }
}
