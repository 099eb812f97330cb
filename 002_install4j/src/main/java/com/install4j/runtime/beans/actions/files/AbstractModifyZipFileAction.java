/*
 * Abstract bean holding the single ZIP file property that AbstractModifyZipFileActionBeanInfo
 * registers as zipFile and validates.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractModifyZipFileAction extends SystemInstallOrUninstallAction {
    private File zipFile;

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }
}
