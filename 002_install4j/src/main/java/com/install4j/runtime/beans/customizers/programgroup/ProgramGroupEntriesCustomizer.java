/*
 * Edits a default start menu entries action bean: a check box for the launcher-links flag and a
 * two-column table of names and file paths. setObject copies the bean's values into the check box
 * and the table, the add and remove buttons change table rows, and save writes the flag and a
 * newly built entry list back. Files are held as path strings in the table and become File objects
 * again only in save.
 */
package com.install4j.runtime.beans.customizers.programgroup;

import com.install4j.runtime.beans.actions.desktop.CreateDefaultStartMenuEntriesAction;
import com.install4j.runtime.beans.actions.desktop.CreateDefaultStartMenuEntriesAction.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.customizers.AbstractCustomizer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The "Entries" tab of the default start menu entries action: whether links for all launchers are
 * added, and further entries with a name and a target file.
 */
public class ProgramGroupEntriesCustomizer extends AbstractCustomizer {

    private static final String[] COLUMNS = {"Name", "File"};

    private CreateDefaultStartMenuEntriesAction action;
    private final JCheckBox addDefaultLauncherLinksCheckBox = new JCheckBox("Add links for all launchers");
    private final DefaultTableModel tableModel = new DefaultTableModel(COLUMNS, 0);
    private final JTable table = new JTable(tableModel);

    @Override
    public void setObject(Object bean) {
        // Kept for save; each call resets both the check box and the table from this bean.
        action = (CreateDefaultStartMenuEntriesAction) bean;
        addDefaultLauncherLinksCheckBox.setSelected(action.isAddDefaultLauncherLinks());
        // Clears earlier rows so that loading again does not duplicate them.
        tableModel.setRowCount(0);
        for (ProgramGroupEntryConfig entry : action.getProgramGroupEntryConfigs()) {
            // A null file shows as an empty cell, which save turns back into null.
            tableModel.addRow(new Object[] {entry.getName(), entry.getFile() == null ? "" : entry.getFile().getPath()});
        }
    }

    @Override
    protected void setupComponent() {
        super.setupComponent();
        JButton addButton = new JButton("Add entry");
        // A new row starts with an empty name and path, which save stores as an empty name and a
        // null file.
        addButton.addActionListener(e -> tableModel.addRow(new Object[] {"", ""}));
        JButton removeButton = new JButton("Remove entry");
        removeButton.addActionListener(e -> {
            int row = table.getSelectedRow();
            // -1 means no row is selected. The selected view row is removed as a model row, which
            // matches because no sorter is set.
            if (row >= 0) {
                tableModel.removeRow(row);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttons.add(addButton);
        buttons.add(removeButton);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(addDefaultLauncherLinksCheckBox, BorderLayout.NORTH);
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        addTab("Entries", panel);
    }

    @Override
    protected void save() {
        if (action == null) {
            return;
        }
        // Stops a pending edit so the last typed value is in the model when the rows are read.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        action.setAddDefaultLauncherLinks(addDefaultLauncherLinksCheckBox.isSelected());
        List<ProgramGroupEntryConfig> entries = new ArrayList<>();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            ProgramGroupEntryConfig entry = new ProgramGroupEntryConfig();
            entry.setName(String.valueOf(tableModel.getValueAt(row, 0)));
            // Cells filled by setObject or the add button already hold strings; String.valueOf
            // reads them as they are.
            String file = String.valueOf(tableModel.getValueAt(row, 1));
            // Only an exactly empty path maps to null, and there is no trimming: "bin/app" becomes
            // new File("bin/app"), and a cell of spaces also becomes a File.
            entry.setFile(file.isEmpty() ? null : new File(file));
            entries.add(entry);
        }
        // Replaces the entire list, keeping the table's row order.
        action.setProgramGroupEntryConfigs(entries);
    }
}
