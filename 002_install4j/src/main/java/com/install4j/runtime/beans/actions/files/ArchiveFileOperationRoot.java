/*
 * Two-value root choice held by AbstractFileAction, CopyFileAction, CreateZipFileAction and
 * ExtractZipFileAction.
 */
package com.install4j.runtime.beans.actions.files;

public enum ArchiveFileOperationRoot {
    INSTALLATION_DIRECTORY, ARCHIVE
}
