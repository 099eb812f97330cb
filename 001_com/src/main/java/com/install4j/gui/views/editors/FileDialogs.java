/*
 * Static wrappers around SwingFactory's file choosers that store the chosen file's directory in
 * the ConfigFrame, so the next open or save dialog starts where the previous one ended;
 * showSaveFile can also append a default extension.
 */
package com.install4j.gui.views.editors;

import com.commons.gui.swing.SwingFactory;
import com.install4j.gui.views.wizard.WizardStep;
import com.install4j.ide.ConfigFrame;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileDialogs {
    private FileDialogs() {
    }

    public static File showOpenFile(Component parent, ConfigFrame guiContext, String description, String[] extensions, String filterDescription) {
        File file = SwingFactory.chooseFile(parent, guiContext.getLastDirectory(), description, extensions, filterDescription);
        // The directory is remembered only when a file came back and it has a parent path; a null
        // result is returned as is.
        if (file != null && file.getParent() != null) {
            guiContext.setLastDirectory(file.getParentFile());
        }
        return file;
    }

    public static File showSaveFile(Component parent, ConfigFrame guiContext, String description, String[] extensions, String filterDescription,
                                    String extension) {
        File file = SwingFactory.chooseSaveFile(parent, guiContext.getLastDirectory(), description, extensions, filterDescription, null,
                JFileChooser.FILES_ONLY, "Create", true);
        if (file != null) {
            if (file.getParent() != null) {
                guiContext.setLastDirectory(file.getParentFile());
            }
            if (extension != null) {
                String name = file.getName();
                // The extension is added only when the name has no dot anywhere: with extension
                // "exe", "setup" becomes "setup.exe", but "my.setup" stays unchanged.
                if (!name.contains(".")) {
                    file = new File(file.getParentFile(), name + "." + extension);
                }
            }
        }
        return file;
    }

    /**
     * Asks for a directory, starting in the given one; null if the user cancels.
     */
    public static File chooseDirectory(WizardStep step, File directory, String title) {
        // Unlike the two methods above, this neither starts in nor updates the frame's last
        // directory; the caller passes the start directory.
        return SwingFactory.chooseSaveFile(step.getParentWindow(), directory, title, null, null, null,
                JFileChooser.DIRECTORIES_ONLY, "Choose", true);
    }
}
