/*
 * Abstract JavaBean holding the settings shared by actions that work on a list of files: the
 * files, script-property filters for files and directories, recursion and display flags, and an
 * ArchiveFileOperationRoot choice. It only stores values. CopyFileAction, CreateZipFileAction,
 * DeleteFileAction, SetFiletimeAction, SetModeAction and SetOwnerAction extend it.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractFileAction extends SystemInstallOrUninstallAction {
    /**
     * The array is null until set, and it is stored and returned by reference with no copy, so
     * changing its elements after setFiles also changes what getFiles returns.
     */
    private File[] files;
    private ScriptProperty fileFilter;
    private ScriptProperty directoryFilter;
    private boolean recursive;
    private boolean showProgress;
    private boolean showFileNames;
    /**
     * Null until set, because the enum field has no initializer; the recursive and display flags
     * likewise start false.
     */
    private ArchiveFileOperationRoot filesRoot;

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public ScriptProperty getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(ScriptProperty fileFilter) {
        this.fileFilter = fileFilter;
    }

    public ScriptProperty getDirectoryFilter() {
        return directoryFilter;
    }

    public void setDirectoryFilter(ScriptProperty directoryFilter) {
        this.directoryFilter = directoryFilter;
    }

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowFileNames() {
        return showFileNames;
    }

    public void setShowFileNames(boolean showFileNames) {
        this.showFileNames = showFileNames;
    }

    public ArchiveFileOperationRoot getFilesRoot() {
        return filesRoot;
    }

    public void setFilesRoot(ArchiveFileOperationRoot filesRoot) {
        this.filesRoot = filesRoot;
    }
}
