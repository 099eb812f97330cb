/*
 * Adds installer-only settings to the shared application bean: suppressing the progress dialog, an
 * optional stderr log with its name, and a ScriptProperty for language selection. Each is a plain
 * accessor pair.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beans.ScriptProperty;

public class InstallerApplication extends Application {
    private boolean suppressProgressDialog;
    private boolean createStderrLog;
    /**
     * Starts empty and is kept separately from createStderrLog, which starts false;
     * languageSelectionScript starts null.
     */
    private String stderrLog = "";
    private ScriptProperty languageSelectionScript;

    public boolean isSuppressProgressDialog() {
        return suppressProgressDialog;
    }

    public void setSuppressProgressDialog(boolean suppressProgressDialog) {
        this.suppressProgressDialog = suppressProgressDialog;
    }

    public boolean isCreateStderrLog() {
        return createStderrLog;
    }

    public void setCreateStderrLog(boolean createStderrLog) {
        this.createStderrLog = createStderrLog;
    }

    public String getStderrLog() {
        return stderrLog;
    }

    public void setStderrLog(String stderrLog) {
        this.stderrLog = stderrLog;
    }

    public ScriptProperty getLanguageSelectionScript() {
        return languageSelectionScript;
    }

    public void setLanguageSelectionScript(ScriptProperty languageSelectionScript) {
        this.languageSelectionScript = languageSelectionScript;
    }
}
