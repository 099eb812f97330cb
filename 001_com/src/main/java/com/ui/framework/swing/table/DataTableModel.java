package com.ui.framework.swing.table;

import com.jidesoft.grid.Row;

import javax.swing.table.AbstractTableModel;

/**
 * The model of a DataTable: row objects in columns described by ColumnTypes.
 */
public abstract class DataTableModel extends AbstractTableModel {
    public abstract ColumnType[] getColumnTypes();

    /**
     * The row at the index; null for an index outside the rows, such as -1.
     */
    public abstract Row getRowAt(int index);

    /**
     * The index of the row; -1 if it is not in the model.
     */
    public abstract int getRowIndex(Row row);

    @Override
    public int getColumnCount() {
        return getColumnTypes().length;
    }

    @Override
    public String getColumnName(int column) {
        return getColumnTypes()[column].getColumn().getName();
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return getColumnTypes()[column].getColumn().getColumnClass();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return getColumnTypes()[column].getColumn().isEditable();
    }
}
