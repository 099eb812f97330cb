package com.install4j.gui.views.common.files;

/**
 * File extensions of the file choosers.
 */
public class FileTypes {
    public static final String[] ICO_EXTENSIONS = {"ico"};

    private FileTypes() {
    }
}
