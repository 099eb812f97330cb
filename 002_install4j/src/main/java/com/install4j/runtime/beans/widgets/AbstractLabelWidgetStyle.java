/*
 * Base widget style for text: a font descriptor plus one foreground color for the normal state and
 * one for the disabled state. The background styles in this package extend it.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.runtime.beans.formcomponents.FontDescriptor;

import java.awt.Color;

public abstract class AbstractLabelWidgetStyle extends WidgetStyle {
    /**
     * Starts as a new FontDescriptor for each instance, so the getter is not null by default, and
     * edits to the returned object change this style.
     */
    private FontDescriptor fontDescriptor = new FontDescriptor();
    /**
     * Both foreground colors start null.
     */
    private Color foregroundColor;
    private Color disabledForegroundColor;

    public FontDescriptor getFontDescriptor() {
        return fontDescriptor;
    }

    public void setFontDescriptor(FontDescriptor fontDescriptor) {
        this.fontDescriptor = fontDescriptor;
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(Color foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public Color getDisabledForegroundColor() {
        return disabledForegroundColor;
    }

    public void setDisabledForegroundColor(Color disabledForegroundColor) {
        this.disabledForegroundColor = disabledForegroundColor;
    }
}
