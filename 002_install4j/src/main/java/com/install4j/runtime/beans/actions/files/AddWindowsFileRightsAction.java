/*
 * Adds a files array, null until set and kept by reference, to the settings of
 * AbstractChangeWindowsRightsAction.
 */
package com.install4j.runtime.beans.actions.files;

import java.io.File;

public class AddWindowsFileRightsAction extends AbstractChangeWindowsRightsAction {
    private File[] files;

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }
}
