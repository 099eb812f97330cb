package com.shared.ui.swing.table;

import com.ejt.internal.gui.selector.table.ColumnSpecsProvider;

/**
 * A column of an editable row table, described by its definition.
 */
public interface ColumnSpec extends ColumnSpecsProvider {
    ColumnDefinition getDefinition();

    @Override
    default com.ejt.internal.gui.selector.table.ColumnSpec getColumnSpec() {
        return getDefinition();
    }
}
