/*
 * Holds the settings of a list form component: a visible row count, flags for vertical fill,
 * scrolling and multiple selection, and a list widget style kept both as an id and as a style
 * object.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.ListWidgetStyle;

public class ListComponent extends AbstractListComponent {
    /**
     * Defaults to 0 and is stored as given, with no lower or upper bound checked here.
     */
    private int visibleRows;
    private boolean fillVertical;
    private boolean scrollable;
    /**
     * False by default. It is an independent flag, and the class keeps no selection state of its
     * own.
     */
    private boolean multiSelection;
    private String widgetStyleId;
    private ListWidgetStyle widgetStyle = new ListWidgetStyle();

    public int getVisibleRows() {
        return visibleRows;
    }

    public void setVisibleRows(int visibleRows) {
        this.visibleRows = visibleRows;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isMultiSelection() {
        return multiSelection;
    }

    public void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public ListWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(ListWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
