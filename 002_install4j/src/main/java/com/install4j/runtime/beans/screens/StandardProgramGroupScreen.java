/*
 * Holds the settings of a program group screen: the group name, a link directory, a Unix symlinks
 * flag, flags for whether the group is enabled and for all users, flags for whether the user may
 * change each of those two, and a flag for showing a warning if the group exists. Each setting is
 * a plain field with a getter and setter, and nothing here checks one field against another, so
 * any mix of flags can be stored.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.Screen;

public class StandardProgramGroupScreen implements Screen {
    /**
     * The name starts empty, but the link directory starts null, so the two need different checks
     * for "not set".
     */
    private String programGroupName = "";
    private String linkDirectory;
    private boolean unixSymlinks;
    /**
     * Every boolean in this class starts false until set.
     */
    private boolean allowUserChangeEnabled;
    private boolean programGroupEnabled;
    private boolean allowUserChangeAllUsers;
    private boolean allUsers;
    private boolean showWarningIfExists;

    public String getProgramGroupName() {
        return programGroupName;
    }

    public void setProgramGroupName(String programGroupName) {
        this.programGroupName = programGroupName;
    }

    public String getLinkDirectory() {
        return linkDirectory;
    }

    public void setLinkDirectory(String linkDirectory) {
        this.linkDirectory = linkDirectory;
    }

    public boolean isUnixSymlinks() {
        return unixSymlinks;
    }

    public void setUnixSymlinks(boolean unixSymlinks) {
        this.unixSymlinks = unixSymlinks;
    }

    public boolean isAllowUserChangeEnabled() {
        return allowUserChangeEnabled;
    }

    public void setAllowUserChangeEnabled(boolean allowUserChangeEnabled) {
        this.allowUserChangeEnabled = allowUserChangeEnabled;
    }

    public boolean isProgramGroupEnabled() {
        return programGroupEnabled;
    }

    public void setProgramGroupEnabled(boolean programGroupEnabled) {
        this.programGroupEnabled = programGroupEnabled;
    }

    public boolean isAllowUserChangeAllUsers() {
        return allowUserChangeAllUsers;
    }

    public void setAllowUserChangeAllUsers(boolean allowUserChangeAllUsers) {
        this.allowUserChangeAllUsers = allowUserChangeAllUsers;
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
}
