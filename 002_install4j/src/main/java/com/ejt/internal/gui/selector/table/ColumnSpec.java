package com.ejt.internal.gui.selector.table;

/**
 * A column of a selector table: its title, preferred width, value type and whether it is edited
 * in place.
 */
public class ColumnSpec {
    private String name = "";
    private int width = 100;
    private Class<?> type = Object.class;
    private boolean editable;

    public String getName() {
        return name;
    }

    public ColumnSpec setName(String name) {
        this.name = name;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ColumnSpec setWidth(int width) {
        this.width = width;
        return this;
    }

    public Class<?> getType() {
        return type;
    }

    public ColumnSpec setType(Class<?> type) {
        this.type = type;
        return this;
    }

    public boolean isEditable() {
        return editable;
    }

    public ColumnSpec setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }
}
