/*
 * Gives one table column its spec: title, width, value type, editability.
 */
package com.ejt.internal.gui.selector.table;

public interface ColumnSpecsProvider {
    ColumnSpec getColumnSpec();
}
