/*
 * Shows rows in a JTable whose columns come from providers fetched once at construction. The
 * anonymous model reads the row count from the list, the column count and titles from the
 * providers, and each cell from its row; setRows swaps the list and fires a data change so the
 * view reads everything again.
 */
package com.ejt.internal.gui.selector.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table of rows whose columns are given by the subclass.
 */
public abstract class SelectorTable<T extends SelectorRow> extends JTable {
    private final Object owner;
    private final List<T> rows = new ArrayList<>();
    private final ColumnSpecsProvider[] providers;

    public SelectorTable(Object owner) {
        this.owner = owner;
        // Called from this constructor, before any subclass fields are assigned, so an override
        // must not rely on them.
        providers = getColumnSpecsProviders();
        setModel(new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return rows.size();
            }

            @Override
            public int getColumnCount() {
                return providers.length;
            }

            @Override
            public String getColumnName(int column) {
                return providers[column].getColumnSpec().getName();
            }

            @Override
            public Object getValueAt(int row, int column) {
                return rows.get(row).getValueAt(column);
            }
        });
        // Runs after setModel, which has created one table column per provider.
        for (int i = 0; i < providers.length; i++) {
            getColumnModel().getColumn(i).setPreferredWidth(providers[i].getColumnSpec().getWidth());
        }
    }

    public abstract ColumnSpecsProvider[] getColumnSpecsProviders();

    public Object getOwner() {
        return owner;
    }

    public void setRows(List<T> newRows) {
        rows.clear();
        rows.addAll(newRows);
        ((AbstractTableModel)getModel()).fireTableDataChanged();
    }
}
