/*
 * Step view that lists the project's merged projects in a two-column table backed directly by the
 * project's merged-project list, so table row i is list element i. Buttons add a project file
 * picked in a file chooser and remove the selected rows. Four actions, also bound to their
 * accelerators on the table, enable, disable, open or synchronize the selection through the public
 * methods here. Adding and removing call markModified and fire a data-changed event so that rows
 * and list stay in step.
 */
package com.install4j.gui.views.settings.snapshot;

import com.install4j.IconLoader;
import com.install4j.config.MergedProject;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.FileSet;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.DistributionTreeView;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.snapshot.actions.DisableSelectedAction;
import com.install4j.gui.views.snapshot.actions.EnableSelectedAction;
import com.install4j.gui.views.snapshot.actions.OpenInNewWindowAction;
import com.install4j.gui.views.snapshot.actions.SynchronizeFileSetsAction;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * The projects merged into this one: add and remove them, enable and disable them, open one in a
 * window of its own and add the file sets of one that this project lacks.
 */
public class SnapshotPanel extends AbstractStepView {
    private MergedProjectsModel model;
    private JTable table;
    private List<Action> actions;

    public SnapshotPanel(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Merged Projects";
    }

    @Override
    public String getDescription() {
        return "Projects whose installers, components and file sets are merged into this project. Disabled projects are left out.";
    }

    @Override
    protected String getStepKey() {
        return "install4j.steps.general.mergedProjects";
    }

    @Override
    protected void createComponents() {
        model = new MergedProjectsModel();
        table = new JTable(model);
        // Column 0 is the Enabled check box, so it is capped at 80 pixels wide.
        table.getColumnModel().getColumn(0).setMaxWidth(80);
        actions = List.of(new EnableSelectedAction(this), new DisableSelectedAction(this), new OpenInNewWindowAction(this), new SynchronizeFileSetsAction(this));
        for (Action action : actions) {
            // An action without an accelerator only gets a button. One with an accelerator is also
            // bound under WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so its key works while the table or
            // a component inside it has focus, and the action object itself serves as the action
            // map key.
            KeyStroke keyStroke = (KeyStroke)action.getValue(Action.ACCELERATOR_KEY);
            if (keyStroke != null) {
                table.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, action);
                table.getActionMap().put(action, action);
            }
        }
    }

    @Override
    protected void layoutComponents() {
        // A single column with 5-pixel gaps stacks Add, Remove and then the four actions in order;
        // placing it at NORTH keeps the buttons at their preferred height instead of stretching
        // them.
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
        JButton addButton = new JButton("Add ...");
        addButton.addActionListener(e -> addProject());
        JButton removeButton = new JButton("Remove");
        removeButton.addActionListener(e -> removeSelected());
        buttons.add(addButton);
        buttons.add(removeButton);
        for (Action action : actions) {
            buttons.add(new JButton(action));
        }
        JPanel buttonColumn = new JPanel(new BorderLayout());
        buttonColumn.add(buttons, BorderLayout.NORTH);
        JPanel panel = new JPanel(new BorderLayout(5, 0));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttonColumn, BorderLayout.EAST);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = 1;
        add(panel, constraints);
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        // The model reads the list live, so a data-changed event is all a reload needs.
        model.fireTableDataChanged();
    }

    private ProjectConfig getProject() {
        return getContext().getProject();
    }

    /**
     * No row sorter is set, so view rows map one to one to list indexes.
     */
    private List<MergedProject> getSelected() {
        List<MergedProject> selected = new ArrayList<>();
        for (int row : table.getSelectedRows()) {
            selected.add(getProject().getMergedProjects().get(row));
        }
        return selected;
    }

    private void addProject() {
        JFileChooser chooser = new JFileChooser(getContext().getLastDirectory());
        // Cancelling the chooser leaves the project untouched; the path is stored as the chooser
        // returns it, and resolveFile resolves it later when opening or synchronizing.
        if (chooser.showOpenDialog(getContext()) == JFileChooser.APPROVE_OPTION) {
            MergedProject mergedProject = new MergedProject(getProject());
            mergedProject.setPath(chooser.getSelectedFile().getPath());
            getProject().getMergedProjects().add(mergedProject);
            getProject().markModified();
            model.fireTableDataChanged();
        }
    }

    private void removeSelected() {
        // removeAll reports whether anything was removed, so an empty selection neither marks the
        // project modified nor refreshes the table.
        if (getProject().getMergedProjects().removeAll(getSelected())) {
            getProject().markModified();
            model.fireTableDataChanged();
        }
    }

    /**
     * Enables or disables the selected merged projects.
     */
    public void setSelectedEnabled(boolean enabled) {
        for (MergedProject mergedProject : getSelected()) {
            mergedProject.setEnabled(enabled);
        }
        // The row count is unchanged, so a repaint is enough to show the new check box states.
        table.repaint();
    }

    public void openSelectedInNewWindow() {
        for (MergedProject mergedProject : getSelected()) {
            // Each selected project is opened through openRecent with its path resolved against
            // this project.
            getContext().openRecent(getProject().resolveFile(mergedProject.getPath()).getPath());
        }
    }

    /**
     * Tells which file sets of the selected merged project this project lacks, by name, and adds
     * them as empty file sets if the user agrees.
     */
    public void synchronizeFileSets() {
        List<MergedProject> selected = getSelected();
        // A comparison needs exactly one source project, so zero or several selected rows give a
        // warning instead.
        if (selected.size() != 1) {
            IconLoader.showMessage(getContext(), "Please select one merged project.", JOptionPane.WARNING_MESSAGE);
            return;
        }
        File file = getProject().resolveFile(selected.get(0).getPath());
        List<String> missing = new ArrayList<>();
        try {
            for (FileSet fileSet : ProjectConfig.load(file.getPath()).getFileSets()) {
                // Names are compared exactly with getName(false); for example, merged sets "lib"
                // and "Docs" against own sets "lib" and "docs" give missing = [Docs].
                if (getProject().getFileSets().stream().noneMatch(own -> own.getName(false).equals(fileSet.getName(false)))) {
                    missing.add(fileSet.getName(false));
                }
            }
        } catch (Exception e) {
            // Any failure while loading the project file, not only an I/O error, is shown as an
            // error and ends the method with nothing added.
            IconLoader.showMessage(getContext(), "Could not read " + file + ": " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (missing.isEmpty()) {
            IconLoader.showMessage(getContext(), "This project has all file sets of the merged project.", JOptionPane.INFORMATION_MESSAGE);
        } else if (JOptionPane.showConfirmDialog(getContext(), "This project lacks the file sets " + String.join(", ", missing) + " of the merged project. Add them?",
                getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            for (String name : missing) {
                // Each added set takes only the name and gets a fresh id from nextId, so it starts
                // empty.
                FileSet fileSet = new FileSet(getProject(), getProject().nextId());
                fileSet.setName(name);
                getProject().getFileSets().add(fileSet);
            }
            // Reloading the distribution tree view shows the new sets there.
            getContext().getViewRegistry().getView(DistributionTreeView.class).getTreeManager().reload();
        }
    }

    private class MergedProjectsModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return getProject().getMergedProjects().size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? "Enabled" : "Project file";
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == 0 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the Enabled column can be edited, so setValueAt is reached only for column 0,
            // with the Boolean from the check box editor.
            return column == 0;
        }

        @Override
        public Object getValueAt(int row, int column) {
            MergedProject mergedProject = getProject().getMergedProjects().get(row);
            return column == 0 ? mergedProject.isEnabled() : mergedProject.getPath();
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            getProject().getMergedProjects().get(row).setEnabled((Boolean)value);
        }
    }
}
