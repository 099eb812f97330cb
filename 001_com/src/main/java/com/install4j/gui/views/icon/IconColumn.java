/*
 * Defines the two columns of the icon image table: an editable path column that uses the table's
 * shared editor context, and a size column with a preferred width of 100.
 */
package com.install4j.gui.views.icon;

import com.ui.framework.swing.table.ColumnConfig;
import com.ui.framework.swing.table.ColumnType;

public enum IconColumn implements ColumnType {
    FILE(new ColumnConfig().setName("Cross-Platform Image File").setColumnClass(String.class).setEditorContext(IconFileTable.editorContext).setEditable(true)),
    SIZE(new ColumnConfig().setName("Size").setColumnClass(String.class).setPreferredWidth(100));

    private ColumnConfig column;

    IconColumn(ColumnConfig column) {
        this.column = column;
    }

    @Override
    public ColumnConfig getColumn() {
        return column;
    }
}
