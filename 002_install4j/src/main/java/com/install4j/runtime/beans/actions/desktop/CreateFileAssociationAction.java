/*
 * Holds one file association: an extension, a description and a launcher id, plus Windows and Unix
 * parts, each behind its own switch. selected, windows and unix start true, so a fresh instance
 * targets both sides. Every string, including both icon paths, starts empty. Icons are kept here
 * as path strings, not as the File objects used by the desktop link actions.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class CreateFileAssociationAction extends SystemInstallOrUninstallAction {
    /**
     * Empty by default; no format, such as a leading dot, is enforced.
     */
    private String extension = "";
    private String description = "";
    /**
     * Kept as a plain string; nothing here checks it against existing launchers.
     */
    private String launcherId = "";
    private boolean selected = true;
    /**
     * Gates nothing in this class; the Windows fields keep their values when it is false.
     */
    private boolean windows = true;
    private String windowsIconFile = "";
    private String winAdditionalParameters = "";
    /**
     * Like windows, it only stores a flag; unixMimeType and unixIconFile keep their values either
     * way.
     */
    private boolean unix = true;
    private String unixMimeType = "";
    private String unixIconFile = "";

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isWindows() {
        return windows;
    }

    public void setWindows(boolean windows) {
        this.windows = windows;
    }

    public String getWindowsIconFile() {
        return windowsIconFile;
    }

    public void setWindowsIconFile(String windowsIconFile) {
        this.windowsIconFile = windowsIconFile;
    }

    public String getWinAdditionalParameters() {
        return winAdditionalParameters;
    }

    public void setWinAdditionalParameters(String winAdditionalParameters) {
        this.winAdditionalParameters = winAdditionalParameters;
    }

    public boolean isUnix() {
        return unix;
    }

    public void setUnix(boolean unix) {
        this.unix = unix;
    }

    public String getUnixMimeType() {
        return unixMimeType;
    }

    public void setUnixMimeType(String unixMimeType) {
        this.unixMimeType = unixMimeType;
    }

    public String getUnixIconFile() {
        return unixIconFile;
    }

    public void setUnixIconFile(String unixIconFile) {
        this.unixIconFile = unixIconFile;
    }
}
