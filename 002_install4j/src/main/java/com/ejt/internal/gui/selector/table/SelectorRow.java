package com.ejt.internal.gui.selector.table;

/**
 * A row of a selector table.
 */
public interface SelectorRow {
    /**
     * The value shown in the column.
     */
    Object getValueAt(int column);
}
