/*
 * Holds the settings of a program group chooser on SystemFormComponent: the variable name for the
 * result, the initial group, and flags for all users, for a warning when the group exists, and for
 * vertical fill.
 */
package com.install4j.runtime.beans.formcomponents;

public class ProgramGroupComponent extends SystemFormComponent {
    /**
     * Null until set, while initialProgramGroup starts as an empty string, so code reading both
     * must allow for the difference.
     */
    private String variableName;
    private String initialProgramGroup = "";
    private boolean allUsers;
    private boolean showWarningIfExists;
    private boolean fillVertical;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getInitialProgramGroup() {
        return initialProgramGroup;
    }

    public void setInitialProgramGroup(String initialProgramGroup) {
        this.initialProgramGroup = initialProgramGroup;
    }

    public boolean isAllUsers() {
        return allUsers;
    }

    public void setAllUsers(boolean allUsers) {
        this.allUsers = allUsers;
    }

    public boolean isShowWarningIfExists() {
        return showWarningIfExists;
    }

    public void setShowWarningIfExists(boolean showWarningIfExists) {
        this.showWarningIfExists = showWarningIfExists;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }
}
