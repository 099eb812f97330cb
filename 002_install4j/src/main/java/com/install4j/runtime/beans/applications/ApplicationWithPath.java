/*
 * Extends the shared application settings with where and under what name an executable is placed:
 * a name, a directory, a Unix mode string and an optional custom macOS name. All of it is plain
 * accessors over private fields.
 */
package com.install4j.runtime.beans.applications;

import java.io.File;

public abstract class ApplicationWithPath extends Application {
    private String executableName = "";
    private File executableDirectory;
    /**
     * Held as the string "755", not a number; setUnixMode stores whatever string it gets, without
     * parsing or checking it.
     */
    private String unixMode = "755";
    /**
     * The flag and customMacosExecutableName are independent fields; the name starts empty and is
     * kept even while the flag is false.
     */
    private boolean useCustomMacosExecutableName;
    private String customMacosExecutableName = "";

    public String getExecutableName() {
        return executableName;
    }

    public void setExecutableName(String executableName) {
        this.executableName = executableName;
    }

    public File getExecutableDirectory() {
        return executableDirectory;
    }

    public void setExecutableDirectory(File executableDirectory) {
        this.executableDirectory = executableDirectory;
    }

    public String getUnixMode() {
        return unixMode;
    }

    public void setUnixMode(String unixMode) {
        this.unixMode = unixMode;
    }

    public boolean isUseCustomMacosExecutableName() {
        return useCustomMacosExecutableName;
    }

    public void setUseCustomMacosExecutableName(boolean useCustomMacosExecutableName) {
        this.useCustomMacosExecutableName = useCustomMacosExecutableName;
    }

    public String getCustomMacosExecutableName() {
        return customMacosExecutableName;
    }

    public void setCustomMacosExecutableName(String customMacosExecutableName) {
        this.customMacosExecutableName = customMacosExecutableName;
    }
}
