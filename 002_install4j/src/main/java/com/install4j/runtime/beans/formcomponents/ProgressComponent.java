/*
 * Holds the settings of a progress display on SystemFormComponent: whether it starts hidden,
 * whether the status and detail lines are visible, their initial messages, and a progress bar
 * widget style given by id or as an object. The properties are independent fields, and nothing
 * here links a message to its visibility flag, so an initial message is kept even when its line is
 * not visible.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.ProgressBarWidgetStyle;

public class ProgressComponent extends SystemFormComponent {
    private boolean hideInitially;
    private boolean statusVisible;
    private boolean detailVisible;
    /**
     * Both initial messages start empty rather than null.
     */
    private String initialStatusMessage = "";
    private String initialDetailMessage = "";
    private String widgetStyleId;
    /**
     * Each instance builds its own ProgressBarWidgetStyle; widgetStyleId stays null until set.
     */
    private ProgressBarWidgetStyle widgetStyle = new ProgressBarWidgetStyle();

    public boolean isHideInitially() {
        return hideInitially;
    }

    public void setHideInitially(boolean hideInitially) {
        this.hideInitially = hideInitially;
    }

    public boolean isStatusVisible() {
        return statusVisible;
    }

    public void setStatusVisible(boolean statusVisible) {
        this.statusVisible = statusVisible;
    }

    public boolean isDetailVisible() {
        return detailVisible;
    }

    public void setDetailVisible(boolean detailVisible) {
        this.detailVisible = detailVisible;
    }

    public String getInitialStatusMessage() {
        return initialStatusMessage;
    }

    public void setInitialStatusMessage(String initialStatusMessage) {
        this.initialStatusMessage = initialStatusMessage;
    }

    public String getInitialDetailMessage() {
        return initialDetailMessage;
    }

    public void setInitialDetailMessage(String initialDetailMessage) {
        this.initialDetailMessage = initialDetailMessage;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public ProgressBarWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(ProgressBarWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
