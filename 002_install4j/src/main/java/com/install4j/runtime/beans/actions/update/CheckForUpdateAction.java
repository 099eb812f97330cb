/*
 * Adds one variable name, starting empty, to the download settings this class inherits.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.runtime.beans.actions.net.DownloadAction;

public class CheckForUpdateAction extends DownloadAction {
    private String variable = "";

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }
}
