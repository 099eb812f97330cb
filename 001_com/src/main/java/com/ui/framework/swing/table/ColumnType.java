package com.ui.framework.swing.table;

/**
 * A column of a DataTable, usually an enumeration constant.
 */
public interface ColumnType {
    ColumnConfig getColumn();
}
