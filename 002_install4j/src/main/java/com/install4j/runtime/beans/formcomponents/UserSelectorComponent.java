/*
 * Holds the settings of a user and group selector on LeadingLabelComponent: the variable name,
 * flags for which principals are listed, multiple selection, local-only listing and a create
 * button, the names of variables for created users, created groups and the local group, and the id
 * of a password form component. All of them are plain fields with getters and setters.
 */
package com.install4j.runtime.beans.formcomponents;

public class UserSelectorComponent extends LeadingLabelComponent {
    private String variableName = "";
    /**
     * All six flags start false; showUsers and showGroups are independent fields, and nothing here
     * requires either to be true.
     */
    private boolean showUsers;
    private boolean showGroups;
    private boolean showWellKnownPrincipals;
    private boolean multipleSelection;
    private boolean onlyLocal;
    private boolean showCreateButton;
    /**
     * The three variable-name strings start empty, like variableName.
     */
    private String userCreatedVariableName = "";
    private String localGroupVariableName = "";
    private String groupCreatedVariableName = "";
    /**
     * Stored only as an id string, null by default; nothing here resolves it to a component or
     * checks that it names a PasswordComponent.
     */
    private String passwordFormComponentId;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isShowUsers() {
        return showUsers;
    }

    public void setShowUsers(boolean showUsers) {
        this.showUsers = showUsers;
    }

    public boolean isShowGroups() {
        return showGroups;
    }

    public void setShowGroups(boolean showGroups) {
        this.showGroups = showGroups;
    }

    public boolean isShowWellKnownPrincipals() {
        return showWellKnownPrincipals;
    }

    public void setShowWellKnownPrincipals(boolean showWellKnownPrincipals) {
        this.showWellKnownPrincipals = showWellKnownPrincipals;
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public boolean isOnlyLocal() {
        return onlyLocal;
    }

    public void setOnlyLocal(boolean onlyLocal) {
        this.onlyLocal = onlyLocal;
    }

    public boolean isShowCreateButton() {
        return showCreateButton;
    }

    public void setShowCreateButton(boolean showCreateButton) {
        this.showCreateButton = showCreateButton;
    }

    public String getUserCreatedVariableName() {
        return userCreatedVariableName;
    }

    public void setUserCreatedVariableName(String userCreatedVariableName) {
        this.userCreatedVariableName = userCreatedVariableName;
    }

    public String getLocalGroupVariableName() {
        return localGroupVariableName;
    }

    public void setLocalGroupVariableName(String localGroupVariableName) {
        this.localGroupVariableName = localGroupVariableName;
    }

    public String getGroupCreatedVariableName() {
        return groupCreatedVariableName;
    }

    public void setGroupCreatedVariableName(String groupCreatedVariableName) {
        this.groupCreatedVariableName = groupCreatedVariableName;
    }

    /**
     * Returns the id exactly as stored, so callers must handle null.
     */
    public String getPasswordFormComponentId() {
        return passwordFormComponentId;
    }

    public void setPasswordFormComponentId(String passwordFormComponentId) {
        this.passwordFormComponentId = passwordFormComponentId;
    }
}
