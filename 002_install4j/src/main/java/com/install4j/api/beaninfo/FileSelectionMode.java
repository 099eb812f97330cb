/*
 * Lists the three choices of what a file property's chooser selects, each carrying the matching
 * JFileChooser constant to pass to setFileSelectionMode.
 */
package com.install4j.api.beaninfo;

import javax.swing.JFileChooser;

/**
 * What a file property's chooser selects.
 */
public enum FileSelectionMode {
    FILES_ONLY(JFileChooser.FILES_ONLY),
    DIRECTORIES_ONLY(JFileChooser.DIRECTORIES_ONLY),
    FILES_AND_DIRECTORIES(JFileChooser.FILES_AND_DIRECTORIES);

    private final int jFileChooserMode;

    FileSelectionMode(int jFileChooserMode) {
        this.jFileChooserMode = jFileChooserMode;
    }

    public int getJFileChooserMode() {
        return jFileChooserMode;
    }
}
