/*
 * Extends the label style with one color for a hyperlink while it is pressed. The color stays null
 * until set.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class HyperlinkWidgetStyle extends AbstractLabelWidgetStyle {
    private Color pressedColor;

    public Color getPressedColor() {
        return pressedColor;
    }

    public void setPressedColor(Color pressedColor) {
        this.pressedColor = pressedColor;
    }
}
