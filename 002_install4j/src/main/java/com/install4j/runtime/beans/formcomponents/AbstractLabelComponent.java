/*
 * Holds a label's text and its widget style, given either by an id or as an inline
 * LabelWidgetStyle object, through plain accessors.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.LabelWidgetStyle;

public abstract class AbstractLabelComponent extends SystemFormComponent {
    private String labelText = "";
    /**
     * The id starts null while the style object starts as a fresh default instance, so
     * getLabelWidgetStyle is non-null unless a caller sets null.
     */
    private String labelWidgetStyleId;
    private LabelWidgetStyle labelWidgetStyle = new LabelWidgetStyle();

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getLabelWidgetStyleId() {
        return labelWidgetStyleId;
    }

    public void setLabelWidgetStyleId(String labelWidgetStyleId) {
        this.labelWidgetStyleId = labelWidgetStyleId;
    }

    public LabelWidgetStyle getLabelWidgetStyle() {
        return labelWidgetStyle;
    }

    public void setLabelWidgetStyle(LabelWidgetStyle labelWidgetStyle) {
        this.labelWidgetStyle = labelWidgetStyle;
    }
}
