/*
 * Adds to a text component the size of a text area in columns and rows, vertical fill, and whether
 * the label font is used.
 */
package com.install4j.runtime.beans.formcomponents;

public abstract class AbstractTextAreaComponent extends TextComponent {
    /**
     * columns starts at 0 and rows at 5; the setters accept any int without a range check.
     */
    private int columns;
    private int rows = 5;
    private boolean fillVertical;
    private boolean useLabelFont;

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }

    public boolean isUseLabelFont() {
        return useLabelFont;
    }

    public void setUseLabelFont(boolean useLabelFont) {
        this.useLabelFont = useLabelFont;
    }
}
