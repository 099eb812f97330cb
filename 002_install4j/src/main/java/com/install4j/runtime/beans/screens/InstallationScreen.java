/*
 * Form panel screen with one cancel flag, which is false by default and is stored and returned
 * unchanged.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.FormPanelContainer;

public class InstallationScreen implements FormPanelContainer {
    private boolean cancelEnabled;

    public boolean isCancelEnabled() {
        return cancelEnabled;
    }

    public void setCancelEnabled(boolean cancelEnabled) {
        this.cancelEnabled = cancelEnabled;
    }
}
