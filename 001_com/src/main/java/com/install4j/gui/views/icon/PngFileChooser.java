/*
 * File chooser action for the icon image table. It opens a dialog filtered to PNG files, parented
 * to the given component, and it returns null for directory selection.
 */
package com.install4j.gui.views.icon;

import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.FileChooserAction;
import com.install4j.gui.views.editors.FileDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

public class PngFileChooser implements FileChooserAction {
    /**
     * Only .png files are offered in the dialog.
     */
    private static final String[] PNG_EXTENSIONS = {"png"};

    private Component parent;
    private ConfigFrame context;

    public PngFileChooser(Component parent, ConfigFrame context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public File selectFile(ActionEvent e) {
        return FileDialogs.showOpenFile(parent, context, "Choose a PNG image file with quadratic dimensions", PNG_EXTENSIONS, "PNG files");
    }

    @Override
    public File selectDirectory(ActionEvent e) {
        return null;
    }
}
