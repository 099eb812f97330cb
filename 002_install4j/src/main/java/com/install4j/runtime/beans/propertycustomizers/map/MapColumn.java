/*
 * Defines the two editable String columns of the key-value table: key is 150 wide and value is 300
 * wide.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.ejt.internal.gui.selector.table.ColumnSpec;
import com.ejt.internal.gui.selector.table.ColumnSpecsProvider;

public enum MapColumn implements ColumnSpecsProvider {
    /**
     * Declaration order sets the column index, because MapSelector maps index 0 to KEY and 1 to
     * VALUE through values().
     */
    KEY(new ColumnSpec().setName("Key").setWidth(150).setType(String.class).setEditable(true)),
    VALUE(new ColumnSpec().setName("Value").setWidth(300).setType(String.class).setEditable(true));

    private final ColumnSpec columnSpec;

    MapColumn(ColumnSpec columnSpec) {
        this.columnSpec = columnSpec;
    }

    @Override
    public ColumnSpec getColumnSpec() {
        return columnSpec;
    }
}
