/*
 * Widget style that adds a third background color, for the focused state, to the normal and
 * disabled ones; it starts null.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public abstract class AbstractFocusedBackgroundWidgetStyle extends AbstractBackgroundWidgetStyle {
    private Color focusedBackgroundColor;

    public Color getFocusedBackgroundColor() {
        return focusedBackgroundColor;
    }

    public void setFocusedBackgroundColor(Color focusedBackgroundColor) {
        this.focusedBackgroundColor = focusedBackgroundColor;
    }
}
