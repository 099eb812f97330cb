/*
 * Adds two combo box colors to the focused-background style: one for the editable state and one
 * for the popup. Each is a plain bean property that stays null until its setter runs.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class ComboBoxWidgetStyle extends AbstractFocusedBackgroundWidgetStyle {
    private Color editableBackgroundColor;
    private Color popupBackgroundColor;

    public Color getEditableBackgroundColor() {
        return editableBackgroundColor;
    }

    public void setEditableBackgroundColor(Color editableBackgroundColor) {
        this.editableBackgroundColor = editableBackgroundColor;
    }

    public Color getPopupBackgroundColor() {
        return popupBackgroundColor;
    }

    public void setPopupBackgroundColor(Color popupBackgroundColor) {
        this.popupBackgroundColor = popupBackgroundColor;
    }
}
