/*
 * Holds the rows in a list that the inner table model reads and writes, and shows them in a table
 * with Add and Remove buttons beside it. The model takes column count, names, types and
 * editability from getColumns, and each cell's value from the row's own getValueAt and setValueAt.
 * init must run once before any method that uses the table or model, as those fields stay null
 * until then. Removal goes through removeSelectedRows, which then calls afterRemove and
 * onRowsChanged; adding is left to the subclass's addRow, which can use insertRow or setRows.
 */
package com.shared.util.swing.table;

import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.EditorContext;
import com.uikit.swing.dialogs.tables.EditorTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table of rows with Add and Remove buttons. Columns come from getColumns; a column with an
 * editor context is edited and rendered by what is registered for its type and context.
 * Subclasses call init once their fields are set.
 */
public abstract class RowTableBase<R extends RowBase<?>> extends JPanel {
    /**
     * setRows copies the given rows in and getRows hands out a copy, so no caller's list shares
     * storage with this one.
     */
    private final List<R> rows = new ArrayList<>();
    private final String title;
    private RowTableModel model;
    private JTable table;
    private JButton addButton;
    private JButton removeButton;

    /**
     * A non-null title is shown in a border around the table.
     */
    protected RowTableBase(String title) {
        super(new BorderLayout(5, 0));
        this.title = title;
    }

    public abstract Column[] getColumns();

    /**
     * The name of the rows' items, in the plural or not.
     */
    protected abstract String getItemName(boolean plural);

    /**
     * Adds rows when the user asks for it.
     */
    protected abstract void addRow();

    protected void init() {
        model = new RowTableModel();
        table = new RowTable(model);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Single cells can be selected, yet getSelectedRows still reports every row touched, which
        // is what Remove uses.
        table.setCellSelectionEnabled(true);
        // Ends an edit when the table loses focus, so clicking a button commits or cancels the
        // edit first.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        Column[] columns = getColumns();
        // Relies on the column model having been built from the table model, so view column i is
        // column i of getColumns at this point.
        for (int i = 0; i < columns.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(columns[i].getDefinition().getWidth());
        }
        addButton = new JButton("Add " + getItemName(false));
        addButton.addActionListener(e -> addRow());
        removeButton = new JButton("Remove " + getItemName(true));
        removeButton.addActionListener(e -> removeSelectedRows());
        // Starts disabled as nothing is selected; the selection listener enables it once a row is
        // selected.
        removeButton.setEnabled(false);
        // Keys are bound only when allowed; the buttons stay in place either way.
        bindKey(KeyEvent.VK_INSERT, "addRow", allowsAdd(), this::addRow);
        bindKey(KeyEvent.VK_DELETE, "removeRows", allowsRemove(), this::removeSelectedRows);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        buttonPanel.add(addButton);
        buttonPanel.add(Box.createVerticalStrut(5));
        buttonPanel.add(removeButton);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.EAST);
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        initEditors();
        addSelectionListeners();
    }

    /**
     * With allowed, the key runs the action in the table.
     */
    private void bindKey(int keyCode, String name, boolean allowed, Runnable action) {
        if (allowed) {
            // Bound in the ancestor map so the key works while focus is on the table or inside it,
            // such as in an open editor.
            table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(keyCode, 0), name);
            table.getActionMap().put(name, new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    action.run();
                }
            });
        }
    }

    /**
     * Whether the Insert key adds rows in the table.
     */
    protected boolean allowsAdd() {
        return true;
    }

    /**
     * Whether the Delete key removes the selected rows in the table.
     */
    protected boolean allowsRemove() {
        return true;
    }

    /**
     * Registers the cell editors and renderers of the columns' contexts.
     */
    protected void initEditors() {
    }

    protected void addSelectionListeners() {
        // An override replaces this listener, and then the Remove button stays disabled unless the
        // override enables it.
        table.getSelectionModel().addListSelectionListener(e -> removeButton.setEnabled(table.getSelectedRowCount() > 0));
    }

    /**
     * Called after rows were added, removed or changed.
     */
    public void onRowsChanged() {
    }

    /**
     * Called after the selected rows were removed.
     */
    protected void afterRemove() {
    }

    public AbstractTableModel getModel() {
        return model;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * The rows in table order, a copy.
     */
    public List<R> getRows() {
        return new ArrayList<>(rows);
    }

    public void setRows(List<R> newRows) {
        // Ends any edit first so the editor does not write its value into a row index that no
        // longer holds the same row.
        stopEditing();
        rows.clear();
        rows.addAll(newRows);
        // Neither setRows nor insertRow calls onRowsChanged.
        model.fireTableDataChanged();
    }

    public void insertRow(R row, int index) {
        stopEditing();
        // The index must lie between 0 and the row count, or ArrayList throws
        // IndexOutOfBoundsException.
        rows.add(index, row);
        model.fireTableRowsInserted(index, index);
    }

    public void stopEditing() {
        CellEditor editor = table.getCellEditor();
        // If the editor refuses to stop, for instance on a value it rejects, the edit is cancelled
        // and its value discarded.
        if (editor != null && !editor.stopCellEditing()) {
            editor.cancelCellEditing();
        }
    }

    private void removeSelectedRows() {
        int[] selected = table.getSelectedRows();
        if (selected.length == 0) {
            return;
        }
        stopEditing();
        // Walks the selection from last to first: for selected rows 1 and 3 of five, row 3 goes
        // first, so index 1 still names the same row when it is removed.
        for (int i = selected.length - 1; i >= 0; i--) {
            rows.remove(table.convertRowIndexToModel(selected[i]));
        }
        // One full data change after the loop instead of an event per row.
        model.fireTableDataChanged();
        afterRemove();
        onRowsChanged();
    }

    private ColumnBuilder getDefinition(int column) {
        // Maps the view column to the model column first, so a column the user dragged still finds
        // its own definition.
        return getColumns()[table.convertColumnIndexToModel(column)].getDefinition();
    }

    private class RowTableModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return getColumns().length;
        }

        @Override
        public String getColumnName(int column) {
            return getColumns()[column].getDefinition().getName();
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return getColumns()[column].getDefinition().getType();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return getColumns()[column].getDefinition().isEditable();
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Row and column are model indices here, as JTable converts them before asking its
            // model.
            return rows.get(row).getValueAt(column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            rows.get(row).setValueAt(value, column);
            fireTableCellUpdated(row, column);
        }
    }

    private class RowTable extends JTable implements EditorTable {
        private RowTable(RowTableModel model) {
            super(model);
        }

        @Override
        public Object getRowAt(int row) {
            // The table passes a view index, which is converted before the list lookup.
            return rows.get(convertRowIndexToModel(row));
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            ColumnBuilder definition = getDefinition(column);
            EditorContext context = definition.getEditorContext();
            // The editor registered for the column's type and context is used only when it is a
            // TableCellEditor; otherwise, or without a context, the table's usual editor for the
            // column class applies.
            if (context != null && CellEditorManager.getEditor(definition.getType(), context) instanceof TableCellEditor editor) {
                return editor;
            }
            return super.getCellEditor(row, column);
        }

        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
            ColumnBuilder definition = getDefinition(column);
            EditorContext context = definition.getEditorContext();
            TableCellRenderer renderer = context == null ? null : CellRendererManager.getRenderer(definition.getType(), context);
            // Same fallback as for editors: without a context or a registered renderer the default
            // renderer is used.
            return renderer != null ? renderer : super.getCellRenderer(row, column);
        }
    }
}
