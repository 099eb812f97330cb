package com.shared.util.swing.table;

/**
 * A column of a row table; the enum order is the column order.
 */
public interface Column {
    ColumnBuilder getDefinition();
}
