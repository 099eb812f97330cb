/*
 * Concrete ZIP extraction bean that adds two ArchiveFileOperationRoot choices to the
 * AbstractExtractZipFileAction settings, one for the destination and one for the ZIP file; both
 * are null until set.
 */
package com.install4j.runtime.beans.actions.files;

public class ExtractZipFileAction extends AbstractExtractZipFileAction {
    private ArchiveFileOperationRoot destinationRoot;
    private ArchiveFileOperationRoot zipRoot;

    public ArchiveFileOperationRoot getDestinationRoot() {
        return destinationRoot;
    }

    public void setDestinationRoot(ArchiveFileOperationRoot destinationRoot) {
        this.destinationRoot = destinationRoot;
    }

    public ArchiveFileOperationRoot getZipRoot() {
        return zipRoot;
    }

    public void setZipRoot(ArchiveFileOperationRoot zipRoot) {
        this.zipRoot = zipRoot;
    }
}
