/*
 * Edits a screen bean's list of installation types as rows of a table. setObject copies each
 * config into a five-column model row whose last column is the id, which setupComponent hides from
 * the view. The add and remove buttons change model rows directly. save builds fresh config
 * objects from every row in model order and replaces the screen's list, so save does nothing until
 * setObject has run.
 */
package com.install4j.runtime.beans.customizers.installationtype;

import com.install4j.runtime.beans.customizers.AbstractCustomizer;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The "Installation types" tab of the installation type screen: name, description, selected
 * components and customizability of each type, in the order they are offered.
 */
public class InstallationTypeCustomizer extends AbstractCustomizer {

    /**
     * Headers of the four visible columns; the model appends a fifth column, "Id", at index
     * COLUMN_ID.
     */
    private static final String[] COLUMNS = {"Name", "Description", "Components", "Customizable"};
    /**
     * Index of the id column in the model. Because it is the last column, removing it from the
     * view leaves view indexes 0 to 3 equal to the model indexes.
     */
    private static final int COLUMN_ID = 4;

    private InstallationTypeScreen screen;
    private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] {COLUMNS[0], COLUMNS[1], COLUMNS[2], COLUMNS[3], "Id"}, 0) {
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Column 3 reports Boolean, so JTable renders and edits it as a check box; the other
            // columns use the default Object handling.
            return columnIndex == 3 ? Boolean.class : Object.class;
        }
    };
    private final JTable table = new JTable(tableModel);

    @Override
    public void setObject(Object bean) {
        // Kept so save knows which bean to write to; a bean of another type fails here with a
        // ClassCastException.
        screen = (InstallationTypeScreen)bean;
        // Clears the rows of any earlier bean before loading, so calling setObject twice does not
        // duplicate entries.
        tableModel.setRowCount(0);
        for (InstallationTypeConfig config : screen.getInstallationTypeConfigs()) {
            tableModel.addRow(new Object[] {config.getName(), config.getDescription(), config.getComponentsSelectionType(), config.isUserCanCustomize(), config.getId()});
        }
    }

    @Override
    protected void setupComponent() {
        super.setupComponent();
        // The id column is kept in the model only.
        table.removeColumn(table.getColumnModel().getColumn(COLUMN_ID));
        // Column 2 is edited with a combo box offering every ComponentsSelectionType constant, so
        // the values save casts back to that type come from this editor or from setObject.
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox<>(ComponentsSelectionType.values())));
        JButton addButton = new JButton("Add installation type");
        // A new row starts with empty name and description, DEFAULT selection and not
        // customizable; its id comes from the frame's config, or is empty when there is no frame.
        addButton.addActionListener(e -> tableModel.addRow(new Object[] {"", "", ComponentsSelectionType.DEFAULT, Boolean.FALSE,
                getFrame() == null ? "" : getFrame().getConfig().nextId()}));
        JButton removeButton = new JButton("Remove installation type");
        removeButton.addActionListener(e -> {
            int row = table.getSelectedRow();
            // getSelectedRow returns -1 when nothing is selected, so the click does nothing then.
            // The view row is used as the model row, which matches because no sorter or filter is
            // set.
            if (row >= 0) {
                tableModel.removeRow(row);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttons.add(addButton);
        buttons.add(removeButton);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        addTab("Installation Types", panel);
    }

    @Override
    protected void save() {
        // Nothing can be written back before setObject has supplied a screen.
        if (screen == null) {
            return;
        }
        // Commits a cell that is still being edited, so its typed value is in the model before the
        // rows are read.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        List<InstallationTypeConfig> configs = new ArrayList<>();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            InstallationTypeConfig config = new InstallationTypeConfig();
            // String.valueOf turns a null cell into the text "null" instead of failing.
            config.setName(String.valueOf(tableModel.getValueAt(row, 0)));
            config.setDescription(String.valueOf(tableModel.getValueAt(row, 1)));
            config.setComponentsSelectionType((ComponentsSelectionType)tableModel.getValueAt(row, 2));
            // Only a Boolean.TRUE cell counts as customizable; null or any other value becomes
            // false.
            config.setUserCanCustomize(Boolean.TRUE.equals(tableModel.getValueAt(row, 3)));
            // Read from the hidden column, so the ids of loaded rows survive the round trip; a row
            // added without a frame saves an empty id.
            config.setId(String.valueOf(tableModel.getValueAt(row, COLUMN_ID)));
            configs.add(config);
        }
        // Replaces the whole list, so removed rows drop out and the table's row order becomes the
        // new order of types.
        screen.setInstallationTypeConfigs(configs);
    }
}
