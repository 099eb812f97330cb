/*
 * Keeps an ordered list of files that the user edits. The chooser adds files that are not yet
 * listed, and the remove button drops the selected ones. setFiles replaces the contents and
 * getFiles reads them back. The chooser opens in the last directory kept by the wizard's GUI
 * context and updates it.
 */
package com.install4j.gui.views.files.steps;

import com.install4j.gui.views.files.FilesWizardStep;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A list of files with buttons to add files from a file chooser and to remove the selected ones.
 */
public class FileListPanel extends JPanel {
    private final FilesWizardStep step;
    private final DefaultListModel<File> model = new DefaultListModel<>();
    private final JList<File> list = new JList<>(model);

    public FileListPanel(FilesWizardStep step) {
        super(new BorderLayout(5, 0));
        this.step = step;
        JButton addButton = new JButton("Add Files ...");
        JButton removeButton = new JButton("Remove");
        addButton.addActionListener(e -> addFiles());
        // The selection is collected into its own list first, so removing the entries one by one
        // doesn't disturb this loop.
        removeButton.addActionListener(e -> {
            for (File file : list.getSelectedValuesList()) {
                model.removeElement(file);
            }
        });
        Box buttons = Box.createVerticalBox();
        buttons.add(addButton);
        buttons.add(Box.createVerticalStrut(5));
        buttons.add(removeButton);
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
    }

    private void addFiles() {
        JFileChooser chooser = new JFileChooser(step.getWizard().getGuiContext().getLastDirectory());
        chooser.setMultiSelectionEnabled(true);
        if (chooser.showOpenDialog(step.getParentWindow()) == JFileChooser.APPROVE_OPTION) {
            for (File file : chooser.getSelectedFiles()) {
                // Duplicates are skipped by File.equals, which compares paths, so a file chosen
                // twice is listed once.
                if (!model.contains(file)) {
                    model.addElement(file);
                }
            }
            // Only an approved dialog updates the remembered directory; cancelling leaves it as it
            // was.
            step.getWizard().getGuiContext().setLastDirectory(chooser.getCurrentDirectory());
        }
    }

    public void setFiles(List<File> files) {
        // Replaces the list rather than appending to it; an empty list clears the panel.
        model.clear();
        for (File file : files) {
            model.addElement(file);
        }
    }

    /**
     * A copy of the files.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            files.add(model.get(i));
        }
        return files;
    }

    public int getFileCount() {
        return model.size();
    }
}
