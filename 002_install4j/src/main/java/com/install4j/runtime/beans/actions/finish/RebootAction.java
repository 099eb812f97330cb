/*
 * Bean with a single flag, askUser, that starts true until a setter changes it.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class RebootAction extends SystemInstallOrUninstallAction {
    private boolean askUser = true;

    public boolean isAskUser() {
        return askUser;
    }

    public void setAskUser(boolean askUser) {
        this.askUser = askUser;
    }
}
