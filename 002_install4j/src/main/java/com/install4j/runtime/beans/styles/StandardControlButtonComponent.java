/*
 * System form component for a control button: which button it is, its text and icon file, and its
 * look, given either by a widget style id or by its own ButtonWidgetStyle.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.ControlButtonType;
import com.install4j.runtime.beans.formcomponents.SystemFormComponent;
import com.install4j.runtime.beans.widgets.ButtonWidgetStyle;

public class StandardControlButtonComponent extends SystemFormComponent {
    /**
     * Null until set.
     */
    private ControlButtonType controlButtonType;
    private String buttonText = "";
    private ExternalFile buttonIconFile;
    /**
     * The id starts null, while the widget style below starts as a new ButtonWidgetStyle, so
     * getWidgetStyle is not null unless null is passed to setWidgetStyle.
     */
    private String widgetStyleId;
    /**
     * Each instance gets its own style object, and the getter returns that same object, so changes
     * made through it alter this button.
     */
    private ButtonWidgetStyle widgetStyle = new ButtonWidgetStyle();

    public ControlButtonType getControlButtonType() {
        return controlButtonType;
    }

    public void setControlButtonType(ControlButtonType controlButtonType) {
        this.controlButtonType = controlButtonType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public ExternalFile getButtonIconFile() {
        return buttonIconFile;
    }

    public void setButtonIconFile(ExternalFile buttonIconFile) {
        this.buttonIconFile = buttonIconFile;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public ButtonWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(ButtonWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
