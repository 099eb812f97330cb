/*
 * Abstract base that holds who gets which rights: a WindowsGroup, an SID or account name string,
 * and four right switches. Every switch starts false, so a fresh instance has no right selected.
 * The fields are private, so subclasses reach them only through the public getters and setters.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public abstract class AbstractChangeWindowsRightsAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set; it is held beside sidOrAccountName, and nothing here requires that only one
     * of them is used.
     */
    private WindowsGroup group;
    private String sidOrAccountName = "";
    private boolean read;
    private boolean write;
    private boolean execute;
    private boolean all;

    public WindowsGroup getGroup() {
        return group;
    }

    public void setGroup(WindowsGroup group) {
        this.group = group;
    }

    public String getSidOrAccountName() {
        return sidOrAccountName;
    }

    public void setSidOrAccountName(String sidOrAccountName) {
        this.sidOrAccountName = sidOrAccountName;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isWrite() {
        return write;
    }

    public void setWrite(boolean write) {
        this.write = write;
    }

    public boolean isExecute() {
        return execute;
    }

    public void setExecute(boolean execute) {
        this.execute = execute;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }
}
