/*
 * Widget style that adds a background color and a disabled background color to the font and
 * foreground colors of the label style.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public abstract class AbstractBackgroundWidgetStyle extends AbstractLabelWidgetStyle {
    /**
     * Both background colors stay null until set.
     */
    private Color backgroundColor;
    private Color disabledBackgroundColor;

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Color getDisabledBackgroundColor() {
        return disabledBackgroundColor;
    }

    public void setDisabledBackgroundColor(Color disabledBackgroundColor) {
        this.disabledBackgroundColor = disabledBackgroundColor;
    }
}
