/*
 * Wizard page that picks where the installer data files go, using a radio group over every
 * DataFileType value, plus an HTTP URL field. The URL field is enabled and validated only while
 * DOWNLOADABLE is selected; radio events reach actionPerformed, which updates that state.
 * loadSettings reads the type and URL from the DataFilesConfig and then syncs the field state,
 * while saveSettings writes both back. The summary reports only the data file type.
 */
package com.install4j.gui.views.media;

import com.install4j.config.media.DataFileType;
import com.install4j.config.media.DataFilesConfig;
import com.install4j.config.media.MediaConfig;
import com.install4j.gui.SummaryUtil;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.commons.gui.swing.RadioGroup;
import com.jidesoft.swing.MultilineLabel;
import com.commons.gui.swing.WindowIcons;
import com.framework.ui.components.FormTextField;

import java.awt.event.ActionEvent;
import java.io.PrintWriter;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class DataFilesStep extends WizardStep {

    private static final String CLASS_NAME = DataFilesStep.class.getName();
    private static final String HELP_ID = "install4j.steps.media.steps.dataFiles";

    private RadioGroup<DataFileType> fileTypeSelector;
    private JTextField urlField;

    public DataFilesStep(Wizard wizard) {
        super(wizard, CLASS_NAME);
        initialize();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Events from any of the group's radio buttons land here because addListeners registers
        // this step with the group.
        if (fileTypeSelector.isSourceOf(source)) {
            updateUrlFieldState();
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected JPanel createContentPanel() {
        // One row for the intro label, a paragraph gap, then rows for the radio group, the URL row
        // and the note.
        JPanel panel = new JPanel(new MigLayout("insets 0", "[grow]",
                "[]para[][][][][]"));
        StringBuilder sb = new StringBuilder();
        sb.append("The installer data files contain the files in the distribution tree.");
        sb.append("The number of these files depends on how you have defined the installation components.\n\n");
        sb.append("The data files can be included into the installer, placed externally into a directory next to the installer (suitable for CD installers) " +
                "or be downloaded during the installation.");
        panel.add(new MultilineLabel(sb.toString()), "growx");
        fileTypeSelector.addTo(panel, "newline");
        panel.add(WindowIcons.withIcon(new JLabel("HTTP download URL:"), urlField), "newline, split, gapleft " + GAP);
        panel.add(createFieldRow(urlField), "growx");
        panel.add(WindowIcons.withIcon(new MultilineLabel("Note that only installation components that have been marked as downloadable will be externalized " +
                "during the compilation."), urlField), "newline, growx, gapleft " + GAP);
        return panel;
    }

    @Override
    public String getTitle() {
        return "Data files";
    }

    @Override
    protected String getDescription() {
        return "Installer data files";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        DataFilesConfig config = (DataFilesConfig) getContext().getConfig();
        fileTypeSelector.setValue(config.getDataFileType());
        urlField.setText(config.getUrl(false));
        // Must run after setValue, or the field's enabled state would reflect the old selection.
        updateUrlFieldState();
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        DataFilesConfig config = (DataFilesConfig) getContext().getConfig();
        config.setDataFileType(fileTypeSelector.getValue());
        // The URL is saved whatever type is selected, so a URL typed earlier survives switching
        // away from DOWNLOADABLE and back.
        config.setUrl(urlField.getText());
    }

    @Override
    public boolean validate() {
        // The superclass check runs first and short-circuits, so the URL is only checked when it
        // passes.
        return super.validate() && isUrlValid();
    }

    private boolean isUrlValid() {
        // A blank or invalid URL blocks the step only when the data files are to be downloaded;
        // the other types always pass.
        if (fileTypeSelector.isSelected(DataFileType.DOWNLOADABLE)) {
            return isFieldValid(urlField);
        }
        return true;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        fileTypeSelector = new RadioGroup<DataFileType>(DataFileType.values());
        urlField = new FormTextField(" ");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        fileTypeSelector.addListener(this);
    }

    private void updateUrlFieldState() {
        urlField.setEnabled(fileTypeSelector.isSelected(DataFileType.DOWNLOADABLE));
    }

    @Override
    public void writeSummary(PrintWriter pw, MediaConfig config) {
        // The config passed in is cast to DataFilesConfig, so this summary expects a media type
        // whose config implements that interface.
        SummaryUtil.writeTableRows(pw, new String[][]{{"Data file type", ((DataFilesConfig) config).getDataFileType().toString()}});
    }

}
