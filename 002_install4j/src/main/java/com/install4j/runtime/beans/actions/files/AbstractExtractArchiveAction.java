/*
 * Abstract base that holds where an extraction reads and writes: the archive file, a filter
 * script, the destination directory and a progress switch. All three object fields start null and
 * showProgress starts false. The field names match the property names that
 * AbstractExtractArchiveActionBeanInfo registers and validates.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractExtractArchiveAction extends SystemInstallOrUninstallAction {
    private File archiveFile;
    /**
     * Null until set; the BeanInfo describes an empty script as extracting every entry.
     */
    private ScriptProperty fileFilter;
    private File destinationDirectory;
    private boolean showProgress;

    public File getArchiveFile() {
        return archiveFile;
    }

    public void setArchiveFile(File archiveFile) {
        this.archiveFile = archiveFile;
    }

    public ScriptProperty getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(ScriptProperty fileFilter) {
        this.fileFilter = fileFilter;
    }

    public File getDestinationDirectory() {
        return destinationDirectory;
    }

    public void setDestinationDirectory(File destinationDirectory) {
        this.destinationDirectory = destinationDirectory;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
