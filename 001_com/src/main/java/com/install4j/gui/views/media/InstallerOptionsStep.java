/*
 * Wizard page for the installation directory, a required field read from and written to the
 * MediaConfig. The layout, description text and summary expose protected hooks that subclasses
 * override to add content, rows and summary lines. The edit button is shown only when the wizard
 * has child steps under this class's name, and that check runs on each refresh.
 */
package com.install4j.gui.views.media;

import com.install4j.config.media.MediaConfig;
import com.install4j.gui.SummaryUtil;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.jidesoft.swing.MultilineLabel;
import com.framework.ui.components.FormTextField;
import com.shared.framework.util.Strings;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class InstallerOptionsStep extends WizardStep {

    /**
     * Static, so subclasses register and look up child steps under InstallerOptionsStep's name
     * rather than their own.
     */
    protected static final String CLASS_NAME = InstallerOptionsStep.class.getName();
    private static final String HELP_ID = "install4j.steps.media.steps.installerOptions";

    private JTextField directoryField;
    private JButton editButton;

    public InstallerOptionsStep(Wizard wizard) {
        this(wizard, true);
    }

    /**
     * Passing false skips initialize, so a subclass can set up its own state first and call
     * initialize itself.
     */
    protected InstallerOptionsStep(Wizard wizard, boolean init) {
        super(wizard, CLASS_NAME);
        if (init) {
            initialize();
        }
    }

    @Override
    public void refresh() {
        // Recomputed on every refresh, so the button appears as soon as child steps exist and
        // hides when none remain.
        editButton.setVisible(getWizard().getChildSteps(CLASS_NAME).size() > 0);
        super.refresh();
    }

    @Override
    public boolean validate() {
        // An empty directory fails validation and brings this step forward with a message about
        // the "installation directory".
        return validateRequiredField(CLASS_NAME, directoryField, "installation directory");
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        MediaConfig config = getContext().getConfig();
        directoryField.setText(config.getDirectory(false));
    }

    @Override
    public void saveSettings() {
        MediaConfig config = getContext().getConfig();
        config.setDirectory(directoryField.getText());
    }

    @Override
    public String getTitle() {
        return "Installer options";
    }

    @Override
    protected String getDescription() {
        return "Configure installer options";
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        directoryField = new FormTextField();
        editButton = createButton(CLASS_NAME);
    }

    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]",
                "[]" + getExtraLayoutRows() + "para[]"));
        panel.add(createDirectoryPanel(), "growx");
        addExtraContent(panel);
        panel.add(editButton);
        return panel;
    }

    protected void addExtraContent(JPanel panel) {
    }

    /**
     * Must return MigLayout row constraints, one per row that addExtraContent adds, or the rows
     * and the components will not line up.
     */
    protected String getExtraLayoutRows() {
        return "";
    }

    protected String getDirectoryDescription() {
        return "Please enter a name for the directory where your application should be installed. ";
    }

    private JPanel createDirectoryPanel() {
        JPanel panel = createTitledPanel("Installation Directory", new MigLayout("insets 0",
                "[][grow]", "[][]"));
        panel.add(new MultilineLabel(getDirectoryDescription()), "growx, spanx");
        panel.add(createFieldRow(directoryField), "growx, spanx");
        addDirectoryExtras(panel);
        return panel;
    }

    protected void addDirectoryExtras(JPanel panel) {
    }

    @Override
    public void writeSummary(PrintWriter writer, MediaConfig config) {
        List<String[]> table = new ArrayList<String[]>();
        // The directory is escaped before it goes into the summary table; subclass rows follow it.
        table.add(new String[]{"Installation directory", Strings.escape(config.getDirectory(false))});
        addSummaryItems(table, config);
        SummaryUtil.writeTable(writer, table);
    }

    protected void addSummaryItems(List<String[]> list, MediaConfig config) {
    }

}
