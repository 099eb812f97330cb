package com.install4j.runtime.beans.formcomponents;

/**
 * The sides of a line border as bit flags: 1 top, 2 right, 4 bottom, 8 left, so 15 is a border on
 * all sides.
 */
public class BorderSides {
    private int borderFlags;

    public BorderSides() {
    }

    public BorderSides(int borderFlags) {
        this.borderFlags = borderFlags;
    }

    public int getBorderFlags() {
        return borderFlags;
    }

    public void setBorderFlags(int borderFlags) {
        this.borderFlags = borderFlags;
    }
}
