/*
 * Styles a progress bar with a color and a height. It extends the base style directly, so insets
 * are its only other property.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class ProgressBarWidgetStyle extends WidgetStyle {
    private Color color;
    private Integer height;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
