/*
 * Holds the settings of a button form component as plain properties: its text, an optional icon
 * file and its widget style, given both as an id and as a style object. The class only stores
 * these values and does no work with them itself.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.widgets.ButtonWidgetStyle;

public class ButtonComponent extends ActionComponent {
    private String buttonText = "";
    private ExternalFile buttonIconFile;
    /**
     * Starts as null, while widgetStyle starts as a fresh default object, so both can hold a value
     * at the same time.
     */
    private String widgetStyleId;
    private ButtonWidgetStyle widgetStyle = new ButtonWidgetStyle();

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
