/*
 * Keeps its rows in a list that the inner FileListModel reads directly. Each change made through
 * the buttons is therefore followed by a table event, so the DataTable redraws, and by
 * refreshParent, so the subclass can take up the new rows. The buttons are created in the
 * constructor according to isAddAllowed and isReorderable. Because this runs before the subclass
 * constructor, those methods and getItemLabel cannot rely on the subclass's fields being set.
 * Edits typed into cells go through the model's setValueAt, which lets the row validate them.
 */
package com.install4j.gui.views.editors.filelist;

import com.install4j.IconLoader;
import com.install4j.gui.views.editors.FileChooserAction;
import com.install4j.ide.ConfigFrame;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Row;
import com.jidesoft.validation.ValidationResult;
import com.ui.framework.swing.table.ColumnType;
import com.ui.framework.swing.table.DataTable;
import com.ui.framework.swing.table.DataTableModel;
import com.ui.framework.swing.table.EditableTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

/**
 * A table of files with buttons to add files through a chooser, to remove the selected one and,
 * if the rows are ordered by the user, to move it. The column with the table's editor context
 * holds the path and is edited as text.
 */
public abstract class FileListTable<R extends FileListRow<?>> extends JComponent implements EditableTable {
    private final ConfigFrame context;
    private final FileChooserAction chooserAction;
    /**
     * The model's only data. Every change to this list must be announced with a fire call on the
     * model.
     */
    private final List<R> rows = new ArrayList<>();
    private final FileListModel model = new FileListModel();
    private final DataTable table;
    private final JScrollPane scrollPane;
    /**
     * Kept so that setEnabled can switch all the buttons along with the table.
     */
    private final List<JButton> buttons = new ArrayList<>();

    protected FileListTable(ConfigFrame context, FileChooserAction chooserAction) {
        this.context = context;
        this.chooserAction = chooserAction;
        table = new DataTable(model);
        scrollPane = new JScrollPane(table);
        setLayout(new BorderLayout(5, 0));
        add(scrollPane, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new MigLayout("insets 0, wrap", "[fill]"));
        buttonPanel.add(createButton("Add ...", "Add " + getItemLabel(true), this::addFiles));
        // "New" appears only for tables that accept typed paths, and the move buttons appear only
        // when the user orders the rows.
        if (isAddAllowed()) {
            buttonPanel.add(createButton("New", "Add a row for a path", this::addRow));
        }
        buttonPanel.add(createButton("Remove", "Remove the selected " + getItemLabel(false), this::removeRow));
        if (isReorderable()) {
            buttonPanel.add(createButton("Move Up", null, e -> moveRow(-1)));
            buttonPanel.add(createButton("Move Down", null, e -> moveRow(1)));
        }
        add(buttonPanel, BorderLayout.EAST);
    }

    private JButton createButton(String text, String toolTip, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.setToolTipText(toolTip);
        button.addActionListener(listener);
        buttons.add(button);
        return button;
    }

    protected abstract R createEntry(String path);

    public abstract ColumnType[] getColumns();

    /**
     * Whether a row may be added for a path typed by the user.
     */
    protected abstract boolean isAddAllowed();

    protected abstract boolean isReorderable();

    /**
     * Called after the user changed the rows.
     */
    public abstract void refreshParent();

    /**
     * What a row is called, e.g. "image file".
     */
    protected abstract String getItemLabel(boolean plural);

    /**
     * The editor context of the path column.
     */
    protected abstract EditorContext getEditorContext();

    public ConfigFrame getGuiContext() {
        return context;
    }

    public DataTable getTable() {
        return table;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public FileListModel getModel() {
        return model;
    }

    /**
     * A copy of the rows.
     */
    public List<R> getEntries() {
        // A copy, so that a caller changing the returned list does not change the rows without a
        // table event.
        return new ArrayList<>(rows);
    }

    /**
     * The given elements are copied into the rows and the whole table is redrawn. Unlike the
     * button actions, this does not call refreshParent.
     */
    public void setEntries(List<R> entries) {
        rows.clear();
        rows.addAll(entries);
        model.fireTableDataChanged();
    }

    public void setFiles(File[] files) {
        List<R> entries = new ArrayList<>();
        // A null array gives an empty table.
        if (files != null) {
            for (File file : files) {
                entries.add(createEntry(file.getPath()));
            }
        }
        setEntries(entries);
    }

    @Override
    public File[] getFiles() {
        File[] files = new File[rows.size()];
        for (int i = 0; i < files.length; i++) {
            // Row order is kept. The empty path of a row just added with "New" becomes new
            // File("").
            files[i] = new File(rows.get(i).getPath());
        }
        return files;
    }

    @Override
    public void selectRow(int index) {
        table.setRowSelectionInterval(index, index);
        table.scrollRowToVisible(index);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A running edit is committed before disabling. stopCellEditing sends the typed value
        // through setValueAt, so it is not left in an editor that can no longer be used.
        if (!enabled && table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        table.setEnabled(enabled);
        for (JButton button : buttons) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Adds a row for the chosen file to the rows, which are set anew.
     */
    private void addFiles(ActionEvent e) {
        File file = chooserAction.selectFile(e);
        // A null file means the chooser was cancelled, and nothing changes.
        if (file != null) {
            List<R> entries = getEntries();
            entries.add(createEntry(file.getPath()));
            setEntries(entries);
            // Each row with the chosen path is selected in turn, and selectRow replaces the
            // selection. The last equal row therefore ends up selected: when the file was already
            // listed, that is the duplicate just added at the end.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getPath().equals(file.getPath())) {
                    selectRow(i);
                }
            }
            refreshParent();
        }
    }

    private void addRow(ActionEvent e) {
        // The new row has an empty path and editing starts at once in the path column. Validation
        // runs only when a value is set, so an empty row stays if the edit is abandoned.
        addEntry(createEntry(""));
        table.editCellAt(rows.size() - 1, getPathColumn());
    }

    /**
     * The column with the editor context of the paths.
     */
    private int getPathColumn() {
        ColumnType[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            // Compares each column's editor context with the table's own editor context. Column 0
            // is used when none matches.
            if (getEditorContext().equals(columns[i].getColumn().getEditorContext())) {
                return i;
            }
        }
        return 0;
    }

    private void addEntry(R entry) {
        rows.add(entry);
        // Only the new last row is announced; it is then selected and the parent is told.
        model.fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
        selectRow(rows.size() - 1);
        refreshParent();
    }

    private void removeRow(ActionEvent e) {
        int index = table.getSelectedRow();
        if (index >= 0) {
            // Editing is cancelled, discarding the typed value, before the row goes. Otherwise the
            // editor could later write into whatever row then has this index.
            if (table.isEditing()) {
                table.getCellEditor().cancelCellEditing();
            }
            rows.remove(index);
            model.fireTableRowsDeleted(index, index);
            refreshParent();
        }
    }

    private void moveRow(int offset) {
        int index = table.getSelectedRow();
        // Moving the first row up or the last row down does nothing. For example, index 2 with
        // offset -1 swaps rows 2 and 1 and selects row 1.
        if (index >= 0 && index + offset >= 0 && index + offset < rows.size()) {
            Collections.swap(rows, index, index + offset);
            // Two rows changed, so the whole table is redrawn; the selection is then set again on
            // the moved row.
            model.fireTableDataChanged();
            selectRow(index + offset);
            refreshParent();
        }
    }

    /**
     * The rows in the columns of the table; an edited value is validated by its row first.
     */
    public class FileListModel extends DataTableModel {
        @Override
        public ColumnType[] getColumnTypes() {
            return getColumns();
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public Object getValueAt(int row, int column) {
            return rows.get(row).getColumnValue(column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // The row validates and stores the value. An invalid value shows the row's message and
            // skips refreshParent, so the parent sees only accepted values.
            ValidationResult result = rows.get(row).setColumnValue(value, column);
            if (!result.isValid()) {
                IconLoader.showMessage(FileListTable.this, result.getMessage(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            refreshParent();
        }

        @Override
        public Row getRowAt(int index) {
            // An index outside the rows gives null instead of throwing.
            return index >= 0 && index < rows.size() ? rows.get(index) : null;
        }

        @Override
        public int getRowIndex(Row row) {
            // A row that is not in the list gives -1.
            return rows.indexOf(row);
        }
    }
}
