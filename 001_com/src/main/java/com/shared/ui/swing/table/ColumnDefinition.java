package com.shared.ui.swing.table;

import com.ejt.internal.gui.selector.table.ColumnSpec;

/**
 * The title, width, value type and editability of a column, set fluently.
 */
public class ColumnDefinition extends ColumnSpec {
    public ColumnDefinition name(String name) {
        setName(name);
        return this;
    }

    public ColumnDefinition width(int width) {
        setWidth(width);
        return this;
    }

    public ColumnDefinition type(Class<?> type) {
        setType(type);
        return this;
    }

    public ColumnDefinition editable(boolean editable) {
        setEditable(editable);
        return this;
    }
}
