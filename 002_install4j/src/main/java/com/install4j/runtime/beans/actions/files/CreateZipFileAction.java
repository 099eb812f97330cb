/*
 * Extends the AbstractFileAction settings with the ZIP file, its ArchiveFileOperationRoot, a
 * ZipMethod and a flag about top-level directories in relative paths.
 */
package com.install4j.runtime.beans.actions.files;

import java.io.File;

public class CreateZipFileAction extends AbstractFileAction {
    private File zipFile;
    private ArchiveFileOperationRoot zipRoot;
    /**
     * Starts true, while zipRoot and method have no initializer and start null.
     */
    private boolean addTopLevelDirectoriesToRelativePath = true;
    private ZipMethod method;

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public ArchiveFileOperationRoot getZipRoot() {
        return zipRoot;
    }

    public void setZipRoot(ArchiveFileOperationRoot zipRoot) {
        this.zipRoot = zipRoot;
    }

    public boolean isAddTopLevelDirectoriesToRelativePath() {
        return addTopLevelDirectoriesToRelativePath;
    }

    public void setAddTopLevelDirectoriesToRelativePath(boolean addTopLevelDirectoriesToRelativePath) {
        this.addTopLevelDirectoriesToRelativePath = addTopLevelDirectoriesToRelativePath;
    }

    public ZipMethod getMethod() {
        return method;
    }

    public void setMethod(ZipMethod method) {
        this.method = method;
    }
}
