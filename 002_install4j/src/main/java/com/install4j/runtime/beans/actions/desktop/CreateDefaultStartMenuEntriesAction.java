/*
 * Holds the settings for creating a default set of start menu entries: a folder name, switches for
 * all users, Unix symlinks and menu entries, a link directory, categories, and a list of extra
 * entries. Each extra entry is an instance of the nested ProgramGroupEntryConfig, which holds a
 * name and a file. Defaults differ per switch: allUsers, unixMenuEntries and
 * addDefaultLauncherLinks start true, while unixSymlinks and failForSymlinksNotCreated start
 * false. All strings start empty.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateDefaultStartMenuEntriesAction extends SystemInstallOrUninstallAction {
    /**
     * Static nested bean, so instances exist without an outer action; name starts empty and file
     * starts null.
     */
    public static class ProgramGroupEntryConfig {
        private String name = "";
        private File file;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    private boolean allUsers = true;
    private String folderName = "";
    private boolean unixSymlinks;
    /**
     * Empty by default and kept independently of unixSymlinks, so it can hold a value while
     * symlinks are off.
     */
    private String linkDirectory = "";
    private boolean failForSymlinksNotCreated;
    private boolean unixMenuEntries = true;
    private String categories = "";
    private boolean addDefaultLauncherLinks = true;
    /**
     * Starts as an empty ArrayList. The getter returns this same list, so callers can add entries
     * in place, and the setter swaps in the caller's list, null included.
     */
    private List<ProgramGroupEntryConfig> programGroupEntryConfigs = new ArrayList<>();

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

    public boolean isUnixSymlinks() {
        return unixSymlinks;
    }

    public void setUnixSymlinks(boolean unixSymlinks) {
        this.unixSymlinks = unixSymlinks;
    }

    public String getLinkDirectory() {
        return linkDirectory;
    }

    public void setLinkDirectory(String linkDirectory) {
        this.linkDirectory = linkDirectory;
    }

    public boolean isFailForSymlinksNotCreated() {
        return failForSymlinksNotCreated;
    }

    public void setFailForSymlinksNotCreated(boolean failForSymlinksNotCreated) {
        this.failForSymlinksNotCreated = failForSymlinksNotCreated;
    }

    public boolean isUnixMenuEntries() {
        return unixMenuEntries;
    }

    public void setUnixMenuEntries(boolean unixMenuEntries) {
        this.unixMenuEntries = unixMenuEntries;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public boolean isAddDefaultLauncherLinks() {
        return addDefaultLauncherLinks;
    }

    public void setAddDefaultLauncherLinks(boolean addDefaultLauncherLinks) {
        this.addDefaultLauncherLinks = addDefaultLauncherLinks;
    }

    public List<ProgramGroupEntryConfig> getProgramGroupEntryConfigs() {
        return programGroupEntryConfigs;
    }

    public void setProgramGroupEntryConfigs(List<ProgramGroupEntryConfig> programGroupEntryConfigs) {
        this.programGroupEntryConfigs = programGroupEntryConfigs;
    }
}
