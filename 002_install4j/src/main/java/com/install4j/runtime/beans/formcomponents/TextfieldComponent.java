/*
 * Makes TextComponent concrete, adding a text component widget style given by id or as an object,
 * a column count, and a flag for Enter moving to the next screen; PasswordComponent builds on it.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.TextComponentWidgetStyle;

public class TextfieldComponent extends TextComponent {
    private String widgetStyleId;
    /**
     * A fresh style per instance.
     */
    private TextComponentWidgetStyle widgetStyle = new TextComponentWidgetStyle();
    /**
     * 0 until set; no setter rejects negative counts.
     */
    private int columns;
    private boolean enterGoesToNextScreen;

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public TextComponentWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(TextComponentWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public boolean isEnterGoesToNextScreen() {
        return enterGoesToNextScreen;
    }

    public void setEnterGoesToNextScreen(boolean enterGoesToNextScreen) {
        this.enterGoesToNextScreen = enterGoesToNextScreen;
    }
}
