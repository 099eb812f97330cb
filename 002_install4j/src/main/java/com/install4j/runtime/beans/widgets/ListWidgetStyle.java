/*
 * Adds the colors of selected list rows to the background style. There are four independent
 * properties: a foreground and a background color, each for the active and the inactive state.
 * Each starts as null, and each setter stores its value unchanged.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class ListWidgetStyle extends AbstractBackgroundWidgetStyle {
    private Color selectionBackgroundColor;
    private Color selectionForegroundColor;
    /**
     * The inactive pair is stored apart from the active pair. Setting a selection color for one
     * state leaves the other state's colors as they were.
     */
    private Color selectionInactiveBackgroundColor;
    private Color selectionInactiveForegroundColor;

    public Color getSelectionBackgroundColor() {
        return selectionBackgroundColor;
    }

    public void setSelectionBackgroundColor(Color selectionBackgroundColor) {
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    public Color getSelectionForegroundColor() {
        return selectionForegroundColor;
    }

    public void setSelectionForegroundColor(Color selectionForegroundColor) {
        this.selectionForegroundColor = selectionForegroundColor;
    }

    public Color getSelectionInactiveBackgroundColor() {
        return selectionInactiveBackgroundColor;
    }

    public void setSelectionInactiveBackgroundColor(Color selectionInactiveBackgroundColor) {
        this.selectionInactiveBackgroundColor = selectionInactiveBackgroundColor;
    }

    public Color getSelectionInactiveForegroundColor() {
        return selectionInactiveForegroundColor;
    }

    public void setSelectionInactiveForegroundColor(Color selectionInactiveForegroundColor) {
        this.selectionInactiveForegroundColor = selectionInactiveForegroundColor;
    }
}
