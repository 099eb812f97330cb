/*
 * Holds, on top of SystemFormComponent, the HTML text of a multi-line label, a flag for selectable
 * text, and a label widget style given either by id or as a style object. The fields are read and
 * written only through their getter and setter pairs.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.LabelWidgetStyle;

public class MultilineHtmlLabelComponent extends SystemFormComponent {
    private String labelHtml = "";
    private boolean makeTextSelectable;
    private String widgetStyleId;
    /**
     * A fresh LabelWidgetStyle per instance, while widgetStyleId starts null.
     */
    private LabelWidgetStyle widgetStyle = new LabelWidgetStyle();

    public String getLabelHtml() {
        return labelHtml;
    }

    public void setLabelHtml(String labelHtml) {
        this.labelHtml = labelHtml;
    }

    public boolean isMakeTextSelectable() {
        return makeTextSelectable;
    }

    public void setMakeTextSelectable(boolean makeTextSelectable) {
        this.makeTextSelectable = makeTextSelectable;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public LabelWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(LabelWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
