package com.ejt.internal.gui.selector.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * An editable table of rows with buttons to add and remove rows. Subclasses give the columns and
 * create new rows in doAdd.
 */
public abstract class TableSelector<T extends TableSelector.Row> extends JPanel {

    /**
     * A row whose cells can be read and written by column index.
     */
    public interface Row {
        Object getValueAt(int column);

        void setValueAt(Object value, int column);
    }

    /**
     * Which cells of a new row are edited.
     */
    public enum EditMode {
        ALL, ALL_EMPTY
    }

    private final Object owner;
    private final List<T> elements = new ArrayList<>();
    private final RowTableModel tableModel = new RowTableModel();
    private final JTable table = new JTable(tableModel) {
        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            TableCellEditor editor = TableSelector.this.getCellEditor(getColumnSpec(convertColumnIndexToModel(column)));
            return editor != null ? editor : super.getCellEditor(row, column);
        }
    };
    private T lastValidationRow;
    private boolean initialized;

    protected TableSelector(Object owner) {
        super(new BorderLayout());
        this.owner = owner;
        if (isAutoInitSelector()) {
            initSelector();
        }
    }

    /**
     * Builds the component; subclasses that need their own fields first call it at the end of
     * their constructor and return false from isAutoInitSelector.
     */
    protected void initSelector() {
        if (initialized) {
            return;
        }
        initialized = true;
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tableModel.fireTableStructureChanged();
        ColumnSpecsProvider[] providers = getColumnSpecsProviders();
        for (int i = 0; i < providers.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(providers[i].getColumnSpec().getWidth());
        }
        JButton addButton = new JButton("Add " + getItemName(false));
        addButton.addActionListener(e -> doAdd());
        JButton removeButton = new JButton("Remove " + getItemName(false));
        removeButton.addActionListener(e -> doRemove());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttons.add(addButton);
        buttons.add(removeButton);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    protected boolean isAutoInitSelector() {
        return true;
    }

    public Object getOwner() {
        return owner;
    }

    public abstract ColumnSpecsProvider[] getColumnSpecsProviders();

    /**
     * The noun for one row or for several rows.
     */
    public String getItemName(boolean plural) {
        return plural ? "items" : "item";
    }

    /**
     * Called after each change made by the user.
     */
    public void modified() {
    }

    /**
     * Adds a new row; called by the add button.
     */
    public abstract void doAdd();

    public void setElements(List<T> newElements) {
        stopCellEditing();
        elements.clear();
        elements.addAll(newElements);
        tableModel.fireTableDataChanged();
    }

    public List<T> getElements() {
        return new ArrayList<>(elements);
    }

    public void addTopLevelElement(T element) {
        elements.add(element);
        int index = elements.size() - 1;
        tableModel.fireTableRowsInserted(index, index);
    }

    /**
     * Selects the row and starts editing the column (a model index, wherever the user has moved
     * it); with ALL_EMPTY only an empty cell is edited.
     */
    public void editRow(T element, int column, boolean requestFocus, EditMode editMode) {
        int row = elements.indexOf(element);
        if (row < 0) {
            return;
        }
        int viewColumn = table.convertColumnIndexToView(column);
        table.getSelectionModel().setSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, viewColumn, true));
        Object value = element.getValueAt(column);
        if (editMode == EditMode.ALL || value == null || value.toString().isEmpty()) {
            if (table.editCellAt(row, viewColumn) && requestFocus && table.getEditorComponent() != null) {
                table.getEditorComponent().requestFocusInWindow();
            }
        }
    }

    /**
     * Selects the row of the element.
     */
    public void selectElement(T element) {
        int row = elements.indexOf(element);
        if (row >= 0) {
            table.getSelectionModel().setSelectionInterval(row, row);
        }
    }

    public void stopCellEditing() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    /**
     * The row that was changed last; it is checked first when the content is validated.
     */
    public void setLastValidationRow(T row) {
        lastValidationRow = row;
    }

    /**
     * Forgets the last validated row; with repaint the table is drawn again.
     */
    public void resetValidation(boolean repaint) {
        lastValidationRow = null;
        if (repaint) {
            table.repaint();
        }
    }

    /**
     * A column title that replaces the one of the column spec, or null.
     */
    public String getOverriddenColumnName(int column) {
        return null;
    }

    /**
     * The editor for the cells of a column, or null for the table's default editor.
     */
    protected TableCellEditor getCellEditor(ColumnSpec column) {
        return null;
    }

    private void doRemove() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        stopCellEditing();
        elements.remove(row);
        tableModel.fireTableRowsDeleted(row, row);
        modified();
    }

    private ColumnSpec getColumnSpec(int column) {
        return getColumnSpecsProviders()[column].getColumnSpec();
    }

    private class RowTableModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return elements.size();
        }

        @Override
        public int getColumnCount() {
            return initialized ? getColumnSpecsProviders().length : 0;
        }

        @Override
        public String getColumnName(int column) {
            String name = getOverriddenColumnName(column);
            return name != null ? name : getColumnSpec(column).getName();
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return getColumnSpec(column).getType();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return getColumnSpec(column).isEditable();
        }

        @Override
        public Object getValueAt(int row, int column) {
            return elements.get(row).getValueAt(column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            T element = elements.get(row);
            if (value != null && !value.equals(element.getValueAt(column))) {
                element.setValueAt(value, column);
                setLastValidationRow(element);
                fireTableRowsUpdated(row, row);
                modified();
            }
        }
    }
}
