/*
 * Edits a ScriptConfig's script source. A radio group offers NONE, FILE and DIRECT; a path field
 * with a browse button serves FILE and a text area serves DIRECT. load copies the config into the
 * widgets, and save writes them back and uses a ChangeTracker to report whether anything changed.
 * The panel listens to its own radio group and browse button, and each type change re-runs
 * updateEnabledState so only the selected source's widgets take input. validateInput checks just
 * the widget of the selected source, through the Phase given at construction.
 */
package com.install4j.gui.views.editors;

import com.commons.gui.swing.RadioGroup;
import com.commons.gui.swing.SwingFactory;
import com.commons.gui.swing.WindowIcons;
import com.framework.ui.components.FormTextField;
import com.jidesoft.swing.MultilineLabel;
import com.quavofen.ui.Phase;
import com.install4j.config.script.ScriptConfig;
import com.install4j.config.script.ScriptSourceType;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.actions.ScriptAreaActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class CustomScriptPanel extends JPanel implements ActionListener {
    /**
     * Extensions offered by the file dialog in chooseFile, with SCRIPT_FILES_LABEL as the filter's
     * description.
     */
    private static final String[] SCRIPT_EXTENSIONS = {"txt", "sh"};
    private static final String SCRIPT_FILES_LABEL = "custom script files";

    private RadioGroup<ScriptSourceType> typeSelector;
    private JTextField pathField;
    private JButton browseButton;
    private JTextArea scriptArea;
    private JScrollPane scrollPane;
    /**
     * Supplies the owner window for the file dialog and the field validation used by
     * validateInput.
     */
    private Phase phase;
    private String description;
    /**
     * Gives FileDialogs the last-used directory and wraps the path field and the script area
     * actions.
     */
    private ConfigFrame project;

    public CustomScriptPanel(Phase phase, ConfigFrame project, String description) {
        this.phase = phase;
        this.description = description;
        this.project = project;
        // Order matters: layout adds the created components and addListeners registers on them, so
        // both need createComponents first; layout also reads description and project, which are
        // assigned above.
        createComponents();
        layoutComponents();
        addListeners();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both the browse button and the radio group report here; events from any other source are
        // ignored.
        Object source = e.getSource();
        
        if (source == browseButton) {
            chooseFile();
        } else if (typeSelector.isSourceOf(source)) {
            updateEnabledState();
        }
    }

    public void load(ScriptConfig item) {
        typeSelector.setValue(item.getType());
        pathField.setText(item.getPath(false));
        scriptArea.setText(item.getContent(false));
        // The scroll to the origin is queued on the event thread rather than done at once, so it
        // runs after the events already pending, including any that the setText calls produced.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                scriptArea.scrollRectToVisible(WindowIcons.ORIGIN_RECT);
            }
        });
        // Called directly so the enabled state matches the loaded type even if setValue does not
        // notify the radio group's listeners.
        updateEnabledState();
    }

    public boolean save(ScriptConfig item) {
        // The tracker is bound only around the three setters, so it records what this save alone
        // did; its isChanged result is what save returns.
        ChangeTracker tracker = new ChangeTracker();
        item.bindTracker(tracker);
        item.setType(typeSelector.getValue());
        // Path and content are stored trimmed, and both are written whatever type is selected, so
        // switching to NONE keeps the old path and script text.
        item.setPath(pathField.getText().trim());
        item.setContent(scriptArea.getText().trim());
        item.unbindTracker(tracker);
        return tracker.isChanged();
    }

    public boolean validateInput() {
        // A NONE selection needs no input and passes; getName() is this panel's component name,
        // handed on to the Phase with the field.
        if (typeSelector.isSelected(ScriptSourceType.FILE)) {
            return phase.validateField(getName(), pathField, "custom script file");
        } else if (typeSelector.isSelected(ScriptSourceType.DIRECT)) {
            return phase.validateField(getName(), scriptArea, "custom script");
        }
        return true;
    }
    
    private void createComponents() {
        typeSelector = new RadioGroup<ScriptSourceType>(ScriptSourceType.values());
        pathField = new FormTextField();
        browseButton = SwingFactory.createButton();
        scriptArea = new JTextArea();
        scrollPane = new JScrollPane(scriptArea);
    }
    
    private void addListeners() {
        typeSelector.addListener(this);
        browseButton.addActionListener(this);
    }
    
    private void layoutComponents() {
        // Six rows: description, NONE, FILE with the path field, DIRECT, the script area and the
        // action panel; the 0 gap joins the DIRECT button to the script area, and only the script
        // area's row grows.
        super.setLayout(new MigLayout("insets 0", "[grow]", "[][][][]0[grow][]"));
        super.add(new MultilineLabel(description), "growx");
        super.add(typeSelector.createRadioButton(ScriptSourceType.NONE), "newline");
        super.add(typeSelector.createRadioButton(ScriptSourceType.FILE), "newline, split");
        // The split on the FILE button puts the wrapped path field and the browse button on the
        // same row.
        super.add(SwingFactory.createButtonPanel(project.wrapTextField(pathField), browseButton), "growx");
        super.add(typeSelector.createRadioButton(ScriptSourceType.DIRECT), "newline");
        super.add(scrollPane, "newline, grow");
        super.add(WindowIcons.createActionPanel(new ScriptAreaActions(scriptArea, project), scriptArea), "newline");
    }

    private void chooseFile() {
        File scriptFile = FileDialogs.showOpenFile(phase.getOwner(), project, "Choose text file with custom script", SCRIPT_EXTENSIONS, SCRIPT_FILES_LABEL);
        // A null result, as from a cancelled dialog, leaves the current path untouched.
        if (scriptFile != null) {
            pathField.setText(scriptFile.getPath());
        }
    }

    private void updateEnabledState() {
        // With NONE selected, all three inputs end up disabled.
        boolean enable = typeSelector.isSelected(ScriptSourceType.FILE);
        pathField.setEnabled(enable);
        browseButton.setEnabled(enable);
        scriptArea.setEnabled(typeSelector.isSelected(ScriptSourceType.DIRECT));
    }

}
