/*
 * Adds a combo box widget style, given as an id and as a style object, to the list component base,
 * with no other state.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.ComboBoxWidgetStyle;

public class DropdownListComponent extends AbstractListComponent {
    /**
     * Null by default, while widgetStyle starts as a new default object.
     */
    private String widgetStyleId;
    private ComboBoxWidgetStyle widgetStyle = new ComboBoxWidgetStyle();

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public ComboBoxWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(ComboBoxWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
