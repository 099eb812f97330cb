package com.ejt.internal.gui.selector.table;

/**
 * A column of a selector table: its title and preferred width.
 */
public class ColumnSpec {
    private String name = "";
    private int width = 100;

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
}
