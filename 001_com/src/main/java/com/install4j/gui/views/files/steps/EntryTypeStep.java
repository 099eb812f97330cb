/*
 * First wizard page, which asks whether the new entry is a directory or a set of single files. The
 * choice is kept as an int in entryType and read through getEntryType. loadSettings derives it
 * from the config's class without asking anything. A click on the other radio button goes through
 * setEntryType, which may ask for confirmation and reset the wizard. The page hides its back
 * button and disables next while the wizard is locked.
 */
package com.install4j.gui.views.files.steps;

import com.ejt.internal.gui.DialogOptions;
import com.install4j.IconLoader;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileEntry;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.jidesoft.swing.MultilineLabel;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

public class EntryTypeStep extends FilesWizardStep {
    private static final String className = EntryTypeStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.wizard";

    private JRadioButton directoryButton;
    private JRadioButton singleFilesButton;
    private ButtonGroup entryTypeGroup;
    /**
     * Stays 0 until a type is loaded or clicked. setEntryType treats 0 as "nothing to discard" and
     * skips the confirmation.
     */
    private int entryType;

    public EntryTypeStep(FilesWizard wizard) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Each radio button reports its own type: directory is 1 and single files is 2.
        if (source == directoryButton) {
            setEntryType(1);
        } else if (source == singleFilesButton) {
            setEntryType(2);
        } else
            super.actionPerformed(e);
    }


    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        FileEntry conf = getWizard().getConfig();
        // A null config counts as a directory. The field is assigned directly rather than through
        // setEntryType, so loading never prompts. A FileEntry of any other class leaves both the
        // field and the buttons unchanged.
        if (conf == null || conf instanceof DirectoryEntry) {
            directoryButton.setSelected(true);
            entryType = 1;
        } else if (conf instanceof SingleFileEntry) {
            singleFilesButton.setSelected(true);
            entryType = 2;
        }
    }

    /**
     * Returns 0 if no type has been loaded or chosen yet.
     */
    public int getEntryType() {
        return entryType;
    }

    @Override
    public void onShow() {
        // Next is disabled while the wizard is locked. This is set before the base onShow runs.
        nextButton.setEnabled(!getWizard().isLocked());
        super.onShow();
    }

    @Override
    protected String getDescription() {
        return "Select type of entry";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        directoryButton = new JRadioButton("Directory");
        singleFilesButton = new JRadioButton("Single files");
        entryTypeGroup = new ButtonGroup();
        entryTypeGroup.add(directoryButton);
        entryTypeGroup.add(singleFilesButton);
        // This is the first page, so back is hidden.
        backButton.setVisible(false);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        directoryButton.addActionListener(this);
        singleFilesButton.addActionListener(this);
    }

    @Override
    protected JPanel createPanel() {
        // The wrap option puts each component on its own row in a single column. Each description
        // is indented by gapIndent under its radio button.
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", "[]para[][]unrel[][]"));
        panel.add(
                new MultilineLabel("You can add single files or directories to the distribution tree. Please select the desired type of the entry:"),
                "growx");
        panel.add(directoryButton);
        panel.add(new MultilineLabel(
                "The contents of a directory and all its subdirectories are added recursively to the currently selected position in the distribution tree. You can specify excluded suffixes and specifically excluded files and directories."),
                "growx, gapleft "+gapIndent);
        panel.add(singleFilesButton);
        panel.add(new MultilineLabel(
                "A number of selected files from arbitrary locations are added to the currently selected position in the distribution tree"),
                "growx, gapleft "+gapIndent);
        return panel;
    }

    // 1 = directory, 2 = single files; a confirmed change resets the following steps
    private void setEntryType(int entryType) {
        // Clicking the button that is already selected does nothing.
        if (entryType == this.entryType)
            return;
        // A first choice, or a change while the wizard is locked, is accepted without a prompt and
        // without a reset.
        if (this.entryType == 0 || getWizard().isLocked())
            this.entryType = entryType;
        else {
            final DialogOptions response = IconLoader.showConfirmation(getDialogParent(),
                    "Changing the type will delete all information in the following steps. Continue?", DialogOptions.YES, DialogOptions.NO,
                    JOptionPane.QUESTION_MESSAGE);

            if (response == DialogOptions.YES) {
                this.entryType = entryType;
                // Confirmed: the new type is kept and the following steps are cleared by the
                // wizard reset.
                getWizard().resetWizard();
            } else {
                // The ButtonGroup has already moved the selection, so the old button is selected
                // again. For example, with entryType 1, clicking Single files and answering No
                // re-selects Directory and entryType stays 1. setSelected fires no ActionEvent, so
                // this does not re-enter actionPerformed.
                if (this.entryType == 1)
                    directoryButton.setSelected(true);
                else if (this.entryType == 2)
                    singleFilesButton.setSelected(true);
            }
        }
    }

}
