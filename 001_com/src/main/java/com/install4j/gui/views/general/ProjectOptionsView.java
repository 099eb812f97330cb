/*
 * Keeps three project-file saving options of the AppContext in checkboxes: relative paths, backup
 * files and auto save. loadFromConfig copies the flags into the boxes and saveToConfig writes them
 * back, and neither calls the superclass version. A user's click on any of the three reaches
 * actionPerformed, which calls the inherited onOptionChanged. createComponents must run before
 * layoutComponents, addListeners and loadFromConfig, since these use the checkbox fields.
 */
package com.install4j.gui.views.general;

import com.install4j.config.AppContext;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewContainer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class ProjectOptionsView extends AbstractStepView implements ActionListener {
    private static final String PROJECT_OPTIONS_KEY = "install4j.steps.general.projectOptions";

    private JCheckBox relativePathsCheckBox;
    private JCheckBox backupCheckBox;
    private JCheckBox autoSaveCheckBox;

    public ProjectOptionsView(ViewContainer context) {
        super(context);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final Object source = e.getSource();
        // The source check limits onOptionChanged to the three option boxes, even though the view
        // is a general ActionListener.
        if (source == relativePathsCheckBox || source == backupCheckBox || source == autoSaveCheckBox) {
            onOptionChanged();
        }
    }

    @Override
    public String getTitle() {
        return "Project Options";
    }

    @Override
    public String getDescription() {
        return "In this step, you can configure a number of project options that are not related to the generated installers.";
    }

    @Override
    public void loadFromConfig(boolean newModel) {
        AppContext context = getContext().getProject().getAppContext();
        // setSelected fires no ActionEvent, so loading the flags doesn't trigger onOptionChanged;
        // only user clicks do.
        relativePathsCheckBox.setSelected(context.isRelativePaths());
        backupCheckBox.setSelected(context.isCreateBackups());
        autoSaveCheckBox.setSelected(context.isAutoSave());
    }

    @Override
    public void saveToConfig() {
        AppContext context = getContext().getProject().getAppContext();
        context.setRelativePaths(relativePathsCheckBox.isSelected());
        context.setCreateBackups(backupCheckBox.isSelected());
        context.setAutoSave(autoSaveCheckBox.isSelected());
    }

    @Override
    protected String getStepKey() {
        return PROJECT_OPTIONS_KEY;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        relativePathsCheckBox = new JCheckBox("Make all paths relative when saving the project file");
        backupCheckBox = new JCheckBox("Create backup files when saving");
        autoSaveCheckBox = new JCheckBox("Auto save every 5 minutes");
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // The options panel in row 0 stretches across the width. The empty JPanel in row 1 takes
        // all the extra vertical space through weighty 1.0, which keeps the options at the top of
        // the step.
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        constr.anchor = GridBagConstraints.WEST;
        constr.insets = new Insets(3, 3, 3, 3);

        JPanel savingOptionsPanel;

        constr.gridy = 0;
        constr.gridx = 0;
        constr.weightx = 1.0;
        constr.fill = GridBagConstraints.HORIZONTAL;
        savingOptionsPanel = createSavingOptionsPanel();
        add(savingOptionsPanel, constr);
        constr.gridy++;

        constr.weightx = 1.0;
        constr.weighty = 1.0;
        constr.fill = GridBagConstraints.BOTH;
        add(new JPanel(), constr);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        relativePathsCheckBox.addActionListener(this);
        backupCheckBox.addActionListener(this);
        autoSaveCheckBox.addActionListener(this);
    }

    private JPanel createSavingOptionsPanel() {
        JPanel savingOptionsPanel = new JPanel(new GridBagLayout());
        savingOptionsPanel.setBorder(BorderFactory.createTitledBorder("Saving Options"));
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        // weightx 1.0 with the default fill NONE and a WEST anchor leaves each checkbox at its
        // preferred size, aligned to the left.
        constr.weightx = 1.0;
        constr.anchor = GridBagConstraints.WEST;
        constr.insets = new Insets(3, 3, 0, 3);
        savingOptionsPanel.add(relativePathsCheckBox, constr);
        constr.gridy++;
        savingOptionsPanel.add(backupCheckBox, constr);
        constr.gridy++;
        // Only the last checkbox gets a bottom inset, so the gap between rows comes only from the
        // top insets.
        constr.insets.bottom = 3;
        savingOptionsPanel.add(autoSaveCheckBox, constr);
        constr.gridy++;
        return savingOptionsPanel;
    }
}
