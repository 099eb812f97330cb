/*
 * A Swing action that asks the user for a file and remembers the file's folder on the media file.
 * It checks the file name, copies the file into JreManager's JREs directory, rereads that
 * directory and then calls the listener. A wrong name or a failed copy is shown as an error
 * message, and the action stops there.
 */
package com.install4j.gui.actions;

import com.commons.gui.swing.SwingFactory;
import com.ejt.internal.io.FileCopier;
import com.install4j.IconLoader;
import com.install4j.config.media.MediaFile;
import com.install4j.gui.jre.JreEntry;
import com.install4j.gui.jre.JreManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Copies a JRE bundle file that the user chooses into the JREs directory, where the media files
 * find their bundles, and tells its listener.
 */
public class JreBundleCopier extends AbstractAction {
    /**
     * Told after a bundle was added to the JREs directory.
     */
    public interface Listener {
        void refresh();
    }

    private static final String[] BUNDLE_EXTENSIONS = {"gz"};

    private final MediaFile mediaFile;
    private final Listener listener;

    public JreBundleCopier(MediaFile mediaFile, Listener listener) {
        super("Add JRE Bundle ...");
        putValue(SHORT_DESCRIPTION, "Copy a JRE bundle file into the JREs directory");
        this.mediaFile = mediaFile;
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Dialogs are owned by the source component when it is one, and have no owner otherwise.
        Component parent = e.getSource() instanceof Component component ? component : null;
        File file = SwingFactory.chooseFile(parent, mediaFile.getLastDirectory(), "Choose a JRE Bundle File", BUNDLE_EXTENSIONS, "JRE bundles (*" + JreEntry.BUNDLE_EXTENSION + ")");
        if (file == null) {
            return;
        }
        // The folder is remembered before the name check, so a rejected file still moves the
        // chooser's start folder.
        mediaFile.setLastDirectory(file.getParentFile());
        // "jre.gz" passes the chooser's filter but is rejected here.
        if (!file.getName().endsWith(JreEntry.BUNDLE_EXTENSION)) {
            IconLoader.showMessage(parent, "A JRE bundle file ends with " + JreEntry.BUNDLE_EXTENSION + ".", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            File jresDir = JreManager.getInstance().getJresDir();
            // The result of mkdirs is ignored; if the directory can't be made, the copy fails and
            // its IOException is shown.
            jresDir.mkdirs();
            FileCopier.copy(file, new File(jresDir, file.getName()));
        } catch (IOException ex) {
            IconLoader.showMessage(parent, "Could not copy the JRE bundle: " + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The manager rereads the directory before the listener runs, so a listener that asks
        // JreManager for its bundles already gets the new one.
        JreManager.getInstance().refresh();
        listener.refresh();
    }
}
