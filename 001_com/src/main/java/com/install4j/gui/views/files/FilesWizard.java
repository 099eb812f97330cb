package com.install4j.gui.views.files;

import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileEntry;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.gui.views.files.steps.EntryTypeStep;
import com.install4j.gui.views.files.steps.ExcludeFilesStep;
import com.install4j.gui.views.files.steps.ExcludeSuffixesStep;
import com.install4j.gui.views.files.steps.FinishedStep;
import com.install4j.gui.views.files.steps.SelectDirectoryStep;
import com.install4j.gui.views.files.steps.SelectFilesStep;
import com.install4j.gui.views.files.steps.UnixInstallOptionsStep;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import org.jdom.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Adds a directory entry or single-file entries to the distribution tree, at its selection. The
 * first step chooses the type; the steps of that type follow. The steps edit an entry that joins
 * the tree, with an id of the project, when the wizard is finished.
 */
public class FilesWizard extends Wizard<FileEntry> {
    private final FileEditorView view;
    private final EntryTypeStep entryTypeStep;
    private final List<WizardStep> directorySteps = new ArrayList<>();
    private final List<WizardStep> fileSteps = new ArrayList<>();
    private final FinishedStep finishedStep;
    private FileEntry config;

    public FilesWizard(FileEditorView view) {
        super(view.getContext(), "Add Files and Directories", null);
        this.view = view;
        config = new DirectoryEntry(getProject(), "");
        entryTypeStep = new EntryTypeStep(this);
        directorySteps.add(new SelectDirectoryStep(this));
        directorySteps.add(new ExcludeFilesStep(this));
        directorySteps.add(new ExcludeSuffixesStep(this));
        directorySteps.add(new UnixInstallOptionsStep(this));
        fileSteps.add(new SelectFilesStep(this));
        finishedStep = new FinishedStep(this);
        initialize();
    }

    private ProjectConfig getProject() {
        return getGuiContext().getProject();
    }

    @Override
    public FileEntry getConfig() {
        return config;
    }

    /**
     * The wizard adds new entries only.
     */
    public boolean isNewEntry() {
        return true;
    }

    /**
     * The type of an existing entry can't be changed; a new entry's can.
     */
    public boolean isLocked() {
        return !isNewEntry();
    }

    public void setModified(boolean modified) {
        markChanged(modified);
    }

    public JComponent wrapField(JTextField textField) {
        return getGuiContext().wrapTextField(textField);
    }

    /**
     * The steps of the chosen entry type, after the type step and before the last step.
     */
    @Override
    public List<WizardStep> getSteps() {
        List<WizardStep> steps = new ArrayList<>();
        steps.add(entryTypeStep);
        steps.addAll(config instanceof SingleFileEntry ? fileSteps : directorySteps);
        steps.add(finishedStep);
        return steps;
    }

    @Override
    protected void buildPhases() {
        for (WizardStep step : getSteps()) {
            addPhase(step.getId(), step.getTitle(), step.getPhase());
            mapPhase(step.getPhase(), step.getId());
        }
    }

    /**
     * Starts a new entry of the type chosen in the first step: the following steps show its
     * values and the index lists them.
     */
    public void resetWizard() {
        config = entryTypeStep.getEntryType() == 2 ? new SingleFileEntry(getProject(), "") : new DirectoryEntry(getProject(), "");
        rebuild();
        for (WizardStep step : getSteps()) {
            if (step != entryTypeStep) {
                step.loadSettings();
            }
        }
        markChanged(false);
    }

    /**
     * Inserts the directory entry, or an entry for each selected file, at the tree's selection.
     */
    @Override
    public void finish() {
        List<FileEntry> entries = new ArrayList<>();
        if (config instanceof SingleFileEntry) {
            for (File file : ((SelectFilesStep)fileSteps.get(0)).getSelectedFiles()) {
                FileEntry entry = copyEntry();
                entry.setSourcePath(file.getPath());
                entries.add(entry);
            }
        } else {
            entries.add(copyEntry());
        }
        // Each entry is inserted before the one inserted last, so they are inserted in reverse.
        for (int i = entries.size() - 1; i >= 0; i--) {
            view.insertEntry(entries.get(i));
        }
    }

    /**
     * The wizard's entry with a new id of the project.
     */
    private FileEntry copyEntry() {
        Element element = new Element("entry");
        config.writeSettings(element);
        element.removeAttribute(NamedConfig.ID_KEY);
        FileEntry entry = config instanceof SingleFileEntry ? new SingleFileEntry(getProject(), getProject().nextId()) : new DirectoryEntry(getProject(), getProject().nextId());
        entry.readSettings(element);
        return entry;
    }
}
