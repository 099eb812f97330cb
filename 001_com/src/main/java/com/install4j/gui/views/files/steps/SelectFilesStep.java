/*
 * Wizard page where the user picks one or more files for a single-file entry, held in a
 * FileListPanel. loadSettings starts with an empty list for a new entry, or with the entry's one
 * source file when editing. It records that list so isStepValid can mark the wizard modified when
 * the selection changes. Validation requires at least one file, and getSelectedFiles exposes the
 * current list.
 */
package com.install4j.gui.views.files.steps;

import com.install4j.IconLoader;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.jidesoft.swing.MultilineLabel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class SelectFilesStep extends FilesWizardStep {
    private static final String className = SelectFilesStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.steps.selectFiles";

    private FileListPanel fileList;
    /**
     * Set by loadSettings, which therefore has to run before isStepValid compares against it.
     */
    private List<File> originalFiles;

    public SelectFilesStep(FilesWizard filesWizard) {
        super(filesWizard, className);
        initComponents();
    }

    @Override
    public String getTitle() {
        return "Select files";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();

        SingleFileEntry fileEntry = (SingleFileEntry)getWizard().getConfig();
        // A new entry, or no config, starts with an empty list even if a config object exists.
        if (fileEntry == null || getWizard().isNewEntry())
            fileList.setFiles(new ArrayList<File>());
        else {
            List<File> files = new ArrayList<File>();
            // An existing entry has one source path, so editing starts with exactly one file.
            files.add(new File(fileEntry.getSourcePath(false)));
            fileList.setFiles(files);
        }
        originalFiles = fileList.getFiles();
    }

    @Override
    public boolean isStepValid() {
        // The comparison happens before the empty check, so a changed list marks the wizard
        // modified even if validation then fails. Example: loading "a.txt" and then adding "b.txt"
        // makes the lists differ.
        if (!originalFiles.equals(fileList.getFiles()))
            getWizard().setModified(true);

        // An empty list focuses this step, warns, and blocks moving on.
        if (fileList.getFileCount() == 0) {
            focusStep(className);
            IconLoader.showMessage(getWizard(), "Please select at least one file.", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    public List<File> getSelectedFiles() {
        return fileList.getFiles();
    }

    @Override
    protected String getDescription() {
        return "Select files to add to the distribution tree";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        fileList = new FileListPanel(this);
    }

    @Override
    protected JPanel createPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", "[][][grow]"));
        panel.add(new MultilineLabel("Please select any number of files from arbitrary locations. The selected files will be added to the currently selected position in the distribution tree.\n\n"), "growx");
        panel.add(new JLabel("Selected files:"));
        panel.add(fileList, "grow");
        return panel;
    }

}
