/*
 * Abstract bean holding a File and a variable selection for a response file: a
 * VariableSelectionMode plus separate arrays of excluded and included variable names.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractWriteResponseFileAction extends SystemInstallOrUninstallAction {
    private File file;
    /**
     * Starts as EXCLUDE. Both name arrays start null and are stored and returned without copying,
     * and changing the mode does not clear either array.
     */
    private VariableSelectionMode variableSelectionMode = VariableSelectionMode.EXCLUDE;
    private String[] excludedVariables;
    private String[] includedVariables;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public VariableSelectionMode getVariableSelectionMode() {
        return variableSelectionMode;
    }

    public void setVariableSelectionMode(VariableSelectionMode variableSelectionMode) {
        this.variableSelectionMode = variableSelectionMode;
    }

    public String[] getExcludedVariables() {
        return excludedVariables;
    }

    public void setExcludedVariables(String[] excludedVariables) {
        this.excludedVariables = excludedVariables;
    }

    public String[] getIncludedVariables() {
        return includedVariables;
    }

    public void setIncludedVariables(String[] includedVariables) {
        this.includedVariables = includedVariables;
    }
}
