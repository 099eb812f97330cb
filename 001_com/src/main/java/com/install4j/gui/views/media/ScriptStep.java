/*
 * Abstract wizard step that edits one ScriptConfig, which the subclass supplies through getConfig,
 * in a CustomScriptPanel built with the subclass's help text. Loading fills the panel from the
 * config. Saving writes the panel back, and the wizard is marked changed only when save reports a
 * change. The summary writes one row with the script's type and, for a file script, its path.
 */
package com.install4j.gui.views.media;

import com.install4j.config.media.MediaConfig;
import com.install4j.config.script.ScriptConfig;
import com.install4j.config.script.ScriptSourceType;
import com.install4j.gui.SummaryUtil;
import com.install4j.gui.views.editors.CustomScriptPanel;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.shared.framework.util.Strings;

import java.awt.BorderLayout;
import java.io.PrintWriter;

import javax.swing.JPanel;

/**
 * A step that edits a shell script of the media file in a CustomScriptPanel.
 */
public abstract class ScriptStep extends WizardStep {
    private static final String HELP_ID = "install4j.steps.media.steps.script";

    private CustomScriptPanel scriptPanel;

    public ScriptStep(Wizard<?> wizard, String id) {
        super(wizard, id);
    }

    /**
     * The script this step edits.
     */
    protected abstract ScriptConfig getConfig();

    /**
     * What the script is for, shown above it.
     */
    protected abstract String getHelpText();

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // getHelpText is read once here, so later changes to its text do not reach the panel.
        scriptPanel = new CustomScriptPanel(getPhase(), getWizard().getGuiContext(), getHelpText());
        // The panel's name is the step its validation shows.
        scriptPanel.setName(getId());
    }

    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scriptPanel, BorderLayout.CENTER);
        return panel;
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        scriptPanel.load(getConfig());
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        // save's boolean result alone decides whether the wizard counts as changed.
        if (scriptPanel.save(getConfig())) {
            getWizard().markChanged(true);
        }
    }

    @Override
    public boolean validate() {
        return scriptPanel.validateInput();
    }

    @Override
    public void writeSummary(PrintWriter writer, MediaConfig config) {
        ScriptConfig script = getConfig();
        // A FILE script shows its type text, then ": ", then getPath(false); any other type shows
        // only the type text. The value is escaped before it enters the table.
        String value = script.getType().toString() + (script.getType() == ScriptSourceType.FILE ? ": " + script.getPath(false) : "");
        SummaryUtil.writeTableRows(writer, new String[][] {{"Script", Strings.escape(value)}});
    }
}
