/*
 * Contract for turning an action event into a selected file or directory.
 */
package com.install4j.gui.views.editors;

import java.awt.event.ActionEvent;
import java.io.File;

public interface FileChooserAction {
    public File selectFile(final ActionEvent e);
    public File selectDirectory(final ActionEvent e);

}
