/*
 * Holds how a program is registered to start automatically: the executable file, its arguments, a
 * name, a macOS identifier and four switches, all kept in private fields behind getter and setter
 * pairs. The executable and the argument array start null, the two strings start empty, and every
 * switch starts false.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class AddStartupItemAction extends SystemInstallOrUninstallAction {
    private File executable;
    /**
     * The getter returns this same array and the setter stores the caller's array without copying
     * it. Changing an element afterwards therefore changes the bean's arguments. The field is null
     * until set.
     */
    private String[] arguments;
    private boolean startImmediately;
    private String name = "";
    private boolean allUsers;
    private boolean hide;
    private String macosIdentifier = "";
    private boolean requireGraphicalSession;

    public File getExecutable() {
        return executable;
    }

    public void setExecutable(File executable) {
        this.executable = executable;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    public boolean isStartImmediately() {
        return startImmediately;
    }

    public void setStartImmediately(boolean startImmediately) {
        this.startImmediately = startImmediately;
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

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getMacosIdentifier() {
        return macosIdentifier;
    }

    public void setMacosIdentifier(String macosIdentifier) {
        this.macosIdentifier = macosIdentifier;
    }

    public boolean isRequireGraphicalSession() {
        return requireGraphicalSession;
    }

    public void setRequireGraphicalSession(boolean requireGraphicalSession) {
        this.requireGraphicalSession = requireGraphicalSession;
    }
}
