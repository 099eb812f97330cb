/*
 * Abstract base for spinner components on LeadingLabelComponent, holding what every spinner
 * shares: a script for value changes, the variable name and a text component widget style.
 * Subclasses such as NumberSpinnerComponent add the value model.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.widgets.TextComponentWidgetStyle;

public abstract class SpinnerComponent extends LeadingLabelComponent {
    /**
     * Null until set, while variableName starts empty.
     */
    private ScriptProperty valueChangedScript;
    private String variableName = "";
    private String widgetStyleId;
    /**
     * Each instance gets its own TextComponentWidgetStyle, and shares one with another component
     * only if the same object is passed to setWidgetStyle.
     */
    private TextComponentWidgetStyle widgetStyle = new TextComponentWidgetStyle();

    public ScriptProperty getValueChangedScript() {
        return valueChangedScript;
    }

    public void setValueChangedScript(ScriptProperty valueChangedScript) {
        this.valueChangedScript = valueChangedScript;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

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
}
