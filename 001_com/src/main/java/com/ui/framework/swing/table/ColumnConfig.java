/*
 * Holds the display settings of one table column, set through chained setters that each return
 * this same instance, so a column can be built in one expression. DataTable reads the width and
 * editor context, and DataTableModel reads the name, class and editable flag.
 */
package com.ui.framework.swing.table;

import com.jidesoft.grid.EditorContext;

/**
 * How a DataTable shows a column: its name, value class, editor context, whether it is editable
 * and its preferred width (0 for the default).
 */
public class ColumnConfig {
    private String name = "";
    private Class<?> columnClass = Object.class;
    /**
     * Null until set; DataTable then uses the table's default editor and renderer for the column.
     */
    private EditorContext editorContext;
    private boolean editable;
    /**
     * Zero or less leaves the column's width to the table.
     */
    private int preferredWidth;

    public ColumnConfig setName(String name) {
        this.name = name;
        return this;
    }

    public ColumnConfig setColumnClass(Class<?> columnClass) {
        this.columnClass = columnClass;
        return this;
    }

    public ColumnConfig setEditorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
        return this;
    }

    public ColumnConfig setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public ColumnConfig setPreferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
        return this;
    }

    public String getName() {
        return name;
    }

    public Class<?> getColumnClass() {
        return columnClass;
    }

    public EditorContext getEditorContext() {
        return editorContext;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getPreferredWidth() {
        return preferredWidth;
    }
}
