/*
 * Adds to the focused-background style the background color a text component uses when it is not
 * editable. The color stays null until it is set.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class TextComponentWidgetStyle extends AbstractFocusedBackgroundWidgetStyle {
    private Color nonEditableBackgroundColor;

    public Color getNonEditableBackgroundColor() {
        return nonEditableBackgroundColor;
    }

    public void setNonEditableBackgroundColor(Color nonEditableBackgroundColor) {
        this.nonEditableBackgroundColor = nonEditableBackgroundColor;
    }
}
