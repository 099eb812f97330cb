/*
 * Wizard page for a directory entry's comma-separated wildcard list of excluded suffixes, edited
 * as one text field. loadSettings fills the field from the DirectoryEntry, or clears it when there
 * is no config. saveSettings stores the trimmed text back. The step relies on the base step's
 * validity check.
 */
package com.install4j.gui.views.files.steps;

import com.common.lib.ui.HtmlLabel;
import com.framework.ui.components.FormTextField;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class ExcludeSuffixesStep extends FilesWizardStep {
    private static final String className = ExcludeSuffixesStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.steps.excludeSuffixes";

    private JTextField suffixesField;

    public ExcludeSuffixesStep(FilesWizard wizard) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public String getTitle() {
        return "Exclude suffixes";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        // A null config gives an empty field rather than keeping text left over from an earlier
        // entry.
        if (conf == null)
            suffixesField.setText("");
        else
            suffixesField.setText(conf.getExcludeSuffixes(false));
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        // Assumes a non-null DirectoryEntry config at save time. Only surrounding whitespace is
        // removed, so " *.txt, .svn " is stored as "*.txt, .svn" with the inner space kept.
        conf.setExcludeSuffixes(suffixesField.getText().trim());
    }

    @Override
    protected String getDescription() {
        return "Specify file suffixes that should be excluded";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        suffixesField = new FormTextField();
    }

    @Override
    protected JPanel createPanel() {
        // Single-column layout where each component wraps onto its own row, and the text field
        // grows with the width.
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", ""));
        panel.add(new HtmlLabel("<html>If you do not want to distribute files that have certain suffixes, please specify them here as a comma separated list of wildcard entries. <br><br>" +
                "For example, if you want to exclude files from the selected directory that end in .txt and .java, as well as .svn " +
                "directories, please enter <code>*.txt,*.java,.svn</code> in the text field below.<br><br>" +
                "This list is added to the global exclude defined on the \"File Options\" tab.<br><br>"), "growx");
        panel.add(new JLabel("Excluded suffixes:"));
        panel.add(wrapTextField(suffixesField), "growx");
        return panel;
    }

}
