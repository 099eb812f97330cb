/*
 * Holds one start menu entry: its name, target file, arguments, icon, folder, start directory,
 * categories, a Unix icon and extra desktop file entries. It also has switches for all users and
 * for running as administrator. allUsers starts true and runAsAdministrator starts false; strings
 * start empty and File fields start null. Unlike CreateDefaultStartMenuEntriesAction, it describes
 * a single entry rather than a list.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class CreateStartMenuEntryAction extends SystemInstallOrUninstallAction {
    private String entryName = "";
    private File file;
    private String arguments = "";
    /**
     * General icon file, kept apart from unixIconFile; neither is derived from the other here.
     */
    private File icon;
    private boolean allUsers = true;
    /**
     * Empty by default, the same as folderName in CreateDefaultStartMenuEntriesAction.
     */
    private String folderName = "";
    private File startIn;
    private boolean runAsAdministrator;
    /**
     * Empty by default and stored as one string; any list format is up to the code that reads it.
     */
    private String categories = "";
    private File unixIconFile;
    /**
     * Empty by default and stored verbatim, like the field of the same name in
     * CreateDesktopLinkAction.
     */
    private String additionalDesktopFileEntries = "";

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getArguments() {
        return arguments;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public File getIcon() {
        return icon;
    }

    public void setIcon(File icon) {
        this.icon = icon;
    }

    public boolean isAllUsers() {
        return allUsers;
    }

    public void setAllUsers(boolean allUsers) {
        this.allUsers = allUsers;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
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

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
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
}
