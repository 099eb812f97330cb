/*
 * Opens file choosers for property cells and returns the chosen File, or null when the mode dialog
 * is cancelled. The property comes from setProperty or else from the event source's client
 * property. Its editor context must be a FileContentEditorContext, which supplies the mode, tags,
 * label and selection mode. The mode dialog is created once and reused. selectDirectory uses only
 * the property set by setProperty.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.ui.FileChooserUtil;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.FileChooserAction;
import com.jidesoft.grid.Property;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class FileChooserProvider implements FileChooserAction {
    /**
     * The key under which FileCellEditor stores the row's Property on the chooser button.
     */
    public final static String PROPERTY_KEY = "property";

    private ConfigFrame application;
    private Window window;
    private Property property;
    private FileModeDialog modeDialog;

    public FileChooserProvider(ConfigFrame application, Window window) {
        this.application = application;
        this.window = window;
    }

    public void setProperty(Property property) {
        this.property = property;
    }


    @Override
    public File selectFile(ActionEvent actionEvent) {
        JComponent source = (JComponent) actionEvent.getSource();
        // A property set through setProperty takes precedence over the client property on the
        // event source.
        Property propLocal = property;
        if (propLocal == null) {
            propLocal = (Property) source.getClientProperty(PROPERTY_KEY);
        }
        FileContentEditorContext editorContext = (FileContentEditorContext) propLocal.getEditorContext();
        FileChooserMode initialMode = editorContext.getChooserMode();
        FileChooserMode fileMode;
        if (initialMode == FileChooserMode.INTERNAL_OR_EXTERNAL) {
            if (modeDialog == null) {
                modeDialog = FileModeDialog.create(window);
            }
            modeDialog.setVisible(true);
            if (modeDialog.isCancelled()) return null;
            fileMode = modeDialog.getFileMode();
        } else {
            fileMode = initialMode;
        }
        // EXTERNAL uses a plain JFileChooser; every other mode uses the application's chooser.
        JFileChooser fileChooser = fileMode == FileChooserMode.EXTERNAL
                ? new JFileChooser()
                : application.createFileChooser(false);
        File choosenFile = FileChooserUtil.chooseFile(window, application.getLastDirectory(), "Choose " + propLocal.getDisplayName(),
                editorContext.getTags(), editorContext.getLabel(), fileChooser, editorContext.getSelectionMode(), null);
        // Only external picks update the last directory. An internal pick made through the mode
        // dialog is placed under the content directory variable unless it already starts with an
        // installer variable; for example, a/b.txt becomes ${installer:sys.contentDir}/a/b.txt on
        // a system with / as separator.
        if (choosenFile != null) {
            if (fileMode == FileChooserMode.EXTERNAL) {
                application.setLastDirectory(choosenFile.getParentFile());
            } else {
                if (initialMode == FileChooserMode.INTERNAL_OR_EXTERNAL) {
                    String path = choosenFile.getPath();
                    if (!path.startsWith("${installer:")) {
                        choosenFile = new File("${installer:sys.contentDir}" + File.separator + path);
                    }
                }
            }
        }
        return choosenFile;
    }


    @Override
    public File selectDirectory(ActionEvent actionEvent) {
        FileContentEditorContext editorContext = (FileContentEditorContext) property.getEditorContext();
        String[] tags = editorContext.getTags();
        File choosenFile = FileChooserUtil.chooseFile(window, application.getLastDirectory(), "New " + property.getDisplayName(),
                tags, editorContext.getLabel(), null, editorContext.getSelectionMode(), "Create");
        if (choosenFile != null) {
            String name = choosenFile.getName();
            // Appends the first tag as an extension when the name has no dot and that tag does not
            // start with '*'. For example, setup with tags {"xml"} becomes setup.xml, while tags
            // {"*.xml"} leave it as is.
            if (!name.contains(".") && tags != null && tags.length > 0 && !tags[0].startsWith("*")) {
                choosenFile = new File(choosenFile.getParentFile(), name + "." + tags[0]);
            }
        }
        return choosenFile;
    }
}
