/*
 * Adds two wrap flags to AbstractTextAreaComponent, one for line wrapping and one for wrapping at
 * word boundaries; both start false.
 */
package com.install4j.runtime.beans.formcomponents;

public class TextAreaComponent extends AbstractTextAreaComponent {
    private boolean lineWrap;
    private boolean wrapWordStyle;

    public boolean isLineWrap() {
        return lineWrap;
    }

    public void setLineWrap(boolean lineWrap) {
        this.lineWrap = lineWrap;
    }

    public boolean isWrapWordStyle() {
        return wrapWordStyle;
    }

    public void setWrapWordStyle(boolean wrapWordStyle) {
        this.wrapWordStyle = wrapWordStyle;
    }
}
