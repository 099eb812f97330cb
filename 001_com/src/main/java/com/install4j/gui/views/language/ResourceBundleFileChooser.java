/*
 * Supplies the file dialogs used by the localization file field, both limited to resource bundle
 * files with the properties or utf8 extension.
 */
package com.install4j.gui.views.language;

import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.FileChooserAction;
import com.install4j.gui.views.editors.FileDialogs;

import java.awt.event.ActionEvent;
import java.io.File;

public class ResourceBundleFileChooser implements FileChooserAction {
    private static final String[] FILE_FILTERS = new String[]{"properties", "utf8"};
    private ConfigFrame frame;

    public ResourceBundleFileChooser(ConfigFrame frame) {
        this.frame = frame;
    }

    public File selectFile(ActionEvent e) {
        return FileDialogs.showOpenFile(frame, frame, "Choose resource bundle file", FILE_FILTERS, "Resource bundles");
    }

    /**
     * Used for the NEW mode of the file field, so it shows a save dialog for a new bundle instead
     * of picking a directory.
     */
    public File selectDirectory(ActionEvent e) {
        return FileDialogs.showSaveFile(frame, frame, "New resource bundle file", FILE_FILTERS, "Resource bundles", "utf8");
    }
}
