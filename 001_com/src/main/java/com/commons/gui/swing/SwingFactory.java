package com.commons.gui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Builds common panels and opens file choosers.
 */
public class SwingFactory {
    /**
     * A small "..." button that opens a chooser beside a text field.
     */
    public static JButton createButton() {
        JButton button = new JButton("...");
        WindowIcons.applyButtonStyle(button);
        return button;
    }

    /**
     * The component with the button at its right.
     */
    public static JPanel createButtonPanel(JComponent component, JButton button) {
        JPanel panel = new JPanel(new BorderLayout(2, 0));
        panel.setOpaque(false);
        panel.add(component, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
        return panel;
    }

    /**
     * Asks for an existing file with one of the extensions; null if the user cancels.
     */
    public static File chooseFile(Component parent, File directory, String title, String[] extensions, String description) {
        JFileChooser chooser = createChooser(null, directory, title, extensions, description, JFileChooser.FILES_ONLY, true);
        return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /**
     * Asks for a file to write. A given chooser is set up and used instead of a new one; the
     * selection mode is one of JFileChooser's; acceptAll adds the filter for all files.
     */
    public static File chooseSaveFile(Component parent, File directory, String title, String[] extensions, String description,
                                      JFileChooser chooser, int selectionMode, String approveText, boolean acceptAll) {
        chooser = createChooser(chooser, directory, title, extensions, description, selectionMode, acceptAll);
        return chooser.showDialog(parent, approveText) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private static JFileChooser createChooser(JFileChooser chooser, File directory, String title, String[] extensions, String description,
                                              int selectionMode, boolean acceptAll) {
        if (chooser == null) {
            chooser = new JFileChooser();
        }
        chooser.setCurrentDirectory(directory);
        chooser.setDialogTitle(title);
        chooser.setFileSelectionMode(selectionMode);
        chooser.resetChoosableFileFilters();
        chooser.setAcceptAllFileFilterUsed(acceptAll);
        if (extensions != null && extensions.length > 0) {
            FileNameExtensionFilter filter = new FileNameExtensionFilter(description, extensions);
            chooser.addChoosableFileFilter(filter);
            chooser.setFileFilter(filter);
        }
        return chooser;
    }
}
