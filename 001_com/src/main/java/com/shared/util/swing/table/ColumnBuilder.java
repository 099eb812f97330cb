package com.shared.util.swing.table;

import com.jidesoft.grid.EditorContext;

/**
 * The definition of a column: its title, preferred width, value type, the context its editor and
 * renderer are registered under, and whether its cells are edited.
 */
public class ColumnBuilder {
    private String name = "";
    private int width = 75;
    private Class<?> type = Object.class;
    private EditorContext editorContext;
    private boolean editable;

    public ColumnBuilder name(String name) {
        this.name = name;
        return this;
    }

    public ColumnBuilder width(int width) {
        this.width = width;
        return this;
    }

    public ColumnBuilder type(Class<?> type) {
        this.type = type;
        return this;
    }

    public ColumnBuilder editorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
        return this;
    }

    public ColumnBuilder editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public Class<?> getType() {
        return type;
    }

    public EditorContext getEditorContext() {
        return editorContext;
    }

    public boolean isEditable() {
        return editable;
    }
}
