/*
 * Bean for copying files that adds to the AbstractFileAction settings a destination file and root,
 * four policy enums for overwrite, uninstall and symbolic-link handling, two mode strings and
 * three flags. It holds values only. MoveFileAction reuses all of it unchanged, and
 * InstallExternalZipFileAction reuses the OverwriteMode and UninstallMode types.
 */
package com.install4j.runtime.beans.actions.files;

import java.io.File;

public class CopyFileAction extends AbstractFileAction {
    /**
     * Public and nested; InstallExternalZipFileAction also types its overwrite and uninstall
     * fields with this enum and with UninstallMode.
     */
    public enum OverwriteMode {
        ALWAYS, IF_NEWER, NEVER, ASK
    }

    public enum UninstallMode {
        IF_CREATED, ALWAYS, NEVER
    }

    public enum SymlinkMode {
        RETAIN, ABSOLUTE
    }

    public enum SymlinkFailureMode {
        COPY, FAIL
    }

    /**
     * None of the enum fields has an initializer, so each is null until a setter runs and readers
     * must handle null; the three booleans start false.
     */
    private File destinationFile;
    private ArchiveFileOperationRoot destinationRoot;
    private OverwriteMode overwriteMode;
    private UninstallMode uninstallMode;
    private SymlinkMode symlinkMode;
    private SymlinkFailureMode symlinkFailureMode;
    /**
     * The file and directory mode strings start empty, not null.
     */
    private String mode = "";
    private String directoryMode = "";
    private boolean shared;
    private boolean delay;
    private boolean triggerReboot;

    public File getDestinationFile() {
        return destinationFile;
    }

    public void setDestinationFile(File destinationFile) {
        this.destinationFile = destinationFile;
    }

    public ArchiveFileOperationRoot getDestinationRoot() {
        return destinationRoot;
    }

    public void setDestinationRoot(ArchiveFileOperationRoot destinationRoot) {
        this.destinationRoot = destinationRoot;
    }

    public OverwriteMode getOverwriteMode() {
        return overwriteMode;
    }

    public void setOverwriteMode(OverwriteMode overwriteMode) {
        this.overwriteMode = overwriteMode;
    }

    public UninstallMode getUninstallMode() {
        return uninstallMode;
    }

    public void setUninstallMode(UninstallMode uninstallMode) {
        this.uninstallMode = uninstallMode;
    }

    public SymlinkMode getSymlinkMode() {
        return symlinkMode;
    }

    public void setSymlinkMode(SymlinkMode symlinkMode) {
        this.symlinkMode = symlinkMode;
    }

    public SymlinkFailureMode getSymlinkFailureMode() {
        return symlinkFailureMode;
    }

    public void setSymlinkFailureMode(SymlinkFailureMode symlinkFailureMode) {
        this.symlinkFailureMode = symlinkFailureMode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDirectoryMode() {
        return directoryMode;
    }

    public void setDirectoryMode(String directoryMode) {
        this.directoryMode = directoryMode;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isDelay() {
        return delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public boolean isTriggerReboot() {
        return triggerReboot;
    }

    public void setTriggerReboot(boolean triggerReboot) {
        this.triggerReboot = triggerReboot;
    }
}
