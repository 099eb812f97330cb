package com.framework.base.ui;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Shows a file chooser and returns the chosen file.
 */
public class FileChooserUtil {
    /**
     * Lets the user choose a file or directory (mode is a JFileChooser selection mode) in the
     * chooser, or in a new one for a null chooser. The suffixes filter the files under the filter
     * name, unless they are empty or a wildcard. Without approve text, the chooser is an open
     * dialog. Returns null if the user cancels.
     */
    public static File chooseFile(Window parent, File directory, String title, String[] suffixes, String filterName, JFileChooser chooser, int mode, String approveText) {
        JFileChooser fileChooser = chooser != null ? chooser : new JFileChooser();
        fileChooser.setCurrentDirectory(directory);
        fileChooser.setDialogTitle(title);
        fileChooser.setFileSelectionMode(mode);
        fileChooser.resetChoosableFileFilters();
        if (suffixes != null && suffixes.length > 0 && !suffixes[0].startsWith("*")) {
            fileChooser.setFileFilter(new FileNameExtensionFilter(filterName, suffixes));
        }
        int result = approveText == null ? fileChooser.showOpenDialog(parent) : fileChooser.showDialog(parent, approveText);
        return result == JFileChooser.APPROVE_OPTION ? fileChooser.getSelectedFile() : null;
    }

    private FileChooserUtil() {
    }
}
