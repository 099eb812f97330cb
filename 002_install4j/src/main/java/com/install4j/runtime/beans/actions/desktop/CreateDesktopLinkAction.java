/*
 * Holds the settings of one desktop link: the target file, its name, description and arguments,
 * separate icon files for Windows and Unix, a start directory, extra desktop file entries and
 * three switches. allUsers starts true and the other two switches start false. The strings start
 * empty and every File field starts null. No setter checks its input, so a link can be configured
 * without a target.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class CreateDesktopLinkAction extends SystemInstallOrUninstallAction {
    private File file;
    private String name = "";
    private boolean allUsers = true;
    /**
     * Windows and Unix icons live in separate fields, and neither falls back to the other here.
     */
    private File winIconFile;
    private File unixIconFile;
    /**
     * Empty by default and stored verbatim, with no parsing.
     */
    private String additionalDesktopFileEntries = "";
    private String description = "";
    /**
     * Null by default; no directory is derived from file when this is unset.
     */
    private File startIn;
    private boolean runAsAdministrator;
    private boolean macSingleBundleTarget;
    /**
     * A single string, unlike the String array in AddStartupItemAction; it starts empty.
     */
    private String arguments = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAllUsers() {
        return allUsers;
    }

    public void setAllUsers(boolean allUsers) {
        this.allUsers = allUsers;
    }

    public File getWinIconFile() {
        return winIconFile;
    }

    public void setWinIconFile(File winIconFile) {
        this.winIconFile = winIconFile;
    }

    public File getUnixIconFile() {
        return unixIconFile;
    }

    public void setUnixIconFile(File unixIconFile) {
        this.unixIconFile = unixIconFile;
    }

    public String getAdditionalDesktopFileEntries() {
        return additionalDesktopFileEntries;
    }

    public void setAdditionalDesktopFileEntries(String additionalDesktopFileEntries) {
        this.additionalDesktopFileEntries = additionalDesktopFileEntries;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public File getStartIn() {
        return startIn;
    }

    public void setStartIn(File startIn) {
        this.startIn = startIn;
    }

    public boolean isRunAsAdministrator() {
        return runAsAdministrator;
    }

    public void setRunAsAdministrator(boolean runAsAdministrator) {
        this.runAsAdministrator = runAsAdministrator;
    }

    public boolean isMacSingleBundleTarget() {
        return macSingleBundleTarget;
    }

    public void setMacSingleBundleTarget(boolean macSingleBundleTarget) {
        this.macSingleBundleTarget = macSingleBundleTarget;
    }

    public String getArguments() {
        return arguments;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }
}
