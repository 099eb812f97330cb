/*
 * Adds one flag, autostartOnly, which starts false, to the shared service settings.
 */
package com.install4j.runtime.beans.actions.services;

public class StartServiceAction extends AbstractControlServiceAction {
    private boolean autostartOnly;

    public boolean isAutostartOnly() {
        return autostartOnly;
    }

    public void setAutostartOnly(boolean autostartOnly) {
        this.autostartOnly = autostartOnly;
    }
}
