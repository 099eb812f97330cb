package com.install4j.api.context;

import com.install4j.api.beans.ExternalFile;

import java.io.File;

/**
 * The context of a running installer or uninstaller, as actions and form components see it.
 */
public interface Context {
    /**
     * True if the installer runs with a graphical user interface.
     */
    boolean isGui();

    /**
     * The file an external file property refers to on the target system.
     *
     * @param installedFile true if the file has been installed with the application, false if it
     *                      was packaged with the installer
     */
    File getExternalFile(ExternalFile externalFile, boolean installedFile);
}
