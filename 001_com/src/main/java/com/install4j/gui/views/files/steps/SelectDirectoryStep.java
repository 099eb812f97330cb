/*
 * Wizard page for a directory entry: the source directory, and whether its contents go directly
 * into the selected tree position or into a named subdirectory. loadSettings and saveSettings move
 * these three values between the fields and the DirectoryEntry. The radio group enables the
 * subdirectory field only in SUBDIR mode. isStepValid checks, in order, that the directory field
 * is filled, that the directory resolves to an existing path (or the user accepts that it does
 * not), and, in SUBDIR mode only, that the subdirectory is a plain name. Browsing remembers the
 * parent folder on the frame and may prefill the subdirectory name.
 */
package com.install4j.gui.views.files.steps;

import com.commons.gui.swing.RadioGroup;
import com.commons.gui.swing.SwingFactory;
import com.core.variables.VariableException;
import com.ejt.internal.gui.DialogOptions;
import com.framework.ui.components.FormTextField;
import com.install4j.IconLoader;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.TargetMode;
import com.install4j.gui.views.editors.FileDialogs;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.jidesoft.swing.MultilineLabel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class SelectDirectoryStep extends FilesWizardStep {
    private static final String className = SelectDirectoryStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.steps.selectDirectory";

    private JTextField directoryField;
    private JButton browseButton;
    private RadioGroup<TargetMode> locationChoice;
    private JTextField subdirectoryField;

    public SelectDirectoryStep(FilesWizard wizard) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Any radio button in locationChoice is routed here, so the subdirectory field follows the
        // target mode.
        if (source == browseButton)
            browseForDirectory();
        else if (locationChoice.isSourceOf(source))
            updateSubdirectoryState();
        else
            super.actionPerformed(e);
    }

    @Override
    public String getTitle() {
        return "Select directory";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        if (conf == null) {
            // Without a config the page starts empty, with files going directly into the selected
            // position.
            directoryField.setText("");
            locationChoice.setValue(TargetMode.DIRECT);
            subdirectoryField.setText("");
        } else {
            directoryField.setText(conf.getSourcePath(false));
            locationChoice.setValue(conf.getTargetMode());
            subdirectoryField.setText(conf.getSubdirectory(false));
        }
        // Runs after both branches so the field's enabled state matches the mode that was just
        // set.
        updateSubdirectoryState();
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        if (conf != null) {
            conf.setSourcePath(directoryField.getText().trim());
            conf.setTargetMode(locationChoice.getValue());
            // The subdirectory is saved even in DIRECT mode, so switching back to SUBDIR later
            // restores it.
            conf.setSubdirectory(subdirectoryField.getText().trim());
        }
    }

    @Override
    public boolean isStepValid() {
        // && stops at the first failure: the existence prompt appears only once the field passes
        // validateField. The subdirectory check runs only when the mode is not DIRECT.
        return validateField(className, directoryField, "directory") && checkDirectoryExists() &&
                (locationChoice.getValue() == TargetMode.DIRECT || checkSubdirectoryName());
    }

    private boolean checkSubdirectoryName() {
        String subdirText = subdirectoryField.getText();
        // Either separator is rejected. For example, "lib/ext" or "lib\ext" fails, while "lib"
        // goes on to validateField.
        if (subdirText.contains("/") || subdirText.contains("\\")) {
            if (!isShowing())
                focusStep(className);
            IconLoader.showMessage(getDialogParent(), "Please enter a simple directory name without file separators.", JOptionPane.WARNING_MESSAGE);
            subdirectoryField.requestFocus();
            return false;
        }

        return validateField(className, subdirectoryField, "subdirectory");
    }

    @Override
    protected String getDescription() {
        return "Select directory to add to the distribution tree";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        directoryField = new FormTextField();
        browseButton = SwingFactory.createButton();
        locationChoice = new RadioGroup<TargetMode>(TargetMode.values());
        subdirectoryField = new FormTextField();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        browseButton.addActionListener(this);
        locationChoice.addListener(this);
    }

    @Override
    protected JPanel createPanel() {
        // Two columns for the label and the growing directory field. The last row is nogrid, so
        // the SUBDIR radio button and the subdirectory field sit side by side.
        JPanel panel = new JPanel(new MigLayout("insets 0", "[][grow]", "[]para[]para[]para[][nogrid]"));
        panel.add(new MultilineLabel("Please select a directory that contains files you would like to distribute. The contents of that directory will be added recursively to the currently selected position in the distribution tree."), "growx, spanx");
        panel.add(new JLabel("Selected directory:"));
        panel.add(SwingFactory.createButtonPanel(getWizard().wrapField(directoryField), browseButton), "growx");
        panel.add(new MultilineLabel("\nWhere would you like to add the files that are contained in the selected directory?"), "newline, growx, spanx");
        panel.add(locationChoice.createRadioButton(TargetMode.DIRECT), "newline, spanx");
        panel.add(locationChoice.createRadioButton(TargetMode.SUBDIR), "newline");
        panel.add(getWizard().wrapField(subdirectoryField), "growx");
        return panel;
    }

    private void browseForDirectory() {
        final ConfigFrame guiContext = getWizard().getGuiContext();
        // The dialog opens at the frame's last directory. A null result means the user cancelled,
        // and nothing changes.
        File f = FileDialogs.chooseDirectory(this, guiContext.getLastDirectory(), "Choose directory");
        if (f != null) {
            // The parent of the chosen folder is stored. Choosing /opt/data makes the next dialog
            // start in /opt.
            guiContext.setLastDirectory(f.getParentFile());
            directoryField.setText(f.toString());
            // The subdirectory name is prefilled with the chosen folder's name ("data" for
            // /opt/data) only when the field is empty or disabled, so a name the user typed is
            // kept.
            if (subdirectoryField.getText().isEmpty() || !subdirectoryField.isEnabled())
                subdirectoryField.setText(f.getName());
        }
    }

    private boolean checkDirectoryExists() {
        String resolved;
        try {
            // Variables in the field are expanded first. resolveFile then turns the expanded text
            // into a File through the project.
            resolved = getProject().getVariableResolver().resolve(directoryField.getText().trim());
        } catch (VariableException e) {
            // A failed expansion only shows a warning and fails validation. The step is not
            // focused on this path.
            IconLoader.showMessage(getWizard(), "Error with variable replacement:\n" + e.getMessage(), JOptionPane.WARNING_MESSAGE);
            return false;
        }
        File f = getProject().resolveFile(resolved);
        if (!f.exists()) {
            // Unlike the subdirectory check, this focuses the step whether or not it is showing.
            focusStep(className);
            String msg = "";
            // The extra hint is added only when the raw text contains "${", meaning the path is
            // built from variables.
            if (directoryField.getText().indexOf("${") > -1)
                msg = "\nWhen your directory expression contains variables, the\nexpanded value should resolve to an existing directory.";
            final DialogOptions response = IconLoader.showConfirmation(getWizard(), "The directory \"" + resolved + "\" does not exist." + msg + "\n\nDo you wish to continue anyway?", DialogOptions.YES, DialogOptions.NO, JOptionPane.WARNING_MESSAGE);
            // Answering Yes accepts a missing directory and isStepValid goes on. Any other answer
            // returns focus to the field.
            if (response != DialogOptions.YES) {
                directoryField.requestFocus();
                return false;
            }
        }
        return true;
    }

    private void updateSubdirectoryState() {
        // The field can be edited only in SUBDIR mode. It keeps its text while disabled.
        subdirectoryField.setEnabled(locationChoice.getValue() == TargetMode.SUBDIR);
    }
}
