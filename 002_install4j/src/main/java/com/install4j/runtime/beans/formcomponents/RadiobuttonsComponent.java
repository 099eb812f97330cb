/*
 * Holds the settings of a group of radio buttons on LeadingLabelComponent: the variable name, the
 * button labels, the initially selected index, the layout axis, a selection script with a flag for
 * running it on activation, and a toggle button widget style.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.widgets.ToggleButtonWidgetStyle;

public class RadiobuttonsComponent extends LeadingLabelComponent {
    private String variableName = "";
    /**
     * Starts as an empty array rather than null, so code can loop over it without a null check
     * until a setter passes null.
     */
    private String[] radioButtonLabels = new String[0];
    /**
     * Defaults to 0 and is not checked against radioButtonLabels; with the default empty array,
     * index 0 has no matching label.
     */
    private int initiallySelectedIndex;
    /**
     * Null until set, like selectionScript below.
     */
    private AxisType axisType;
    private ScriptProperty selectionScript;
    private boolean executeSelectionScriptWhenActivated;
    private String widgetStyleId;
    private ToggleButtonWidgetStyle widgetStyle = new ToggleButtonWidgetStyle();

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this component's
     * labels.
     */
    public String[] getRadioButtonLabels() {
        return radioButtonLabels;
    }

    public void setRadioButtonLabels(String[] radioButtonLabels) {
        this.radioButtonLabels = radioButtonLabels;
    }

    public int getInitiallySelectedIndex() {
        return initiallySelectedIndex;
    }

    public void setInitiallySelectedIndex(int initiallySelectedIndex) {
        this.initiallySelectedIndex = initiallySelectedIndex;
    }

    public AxisType getAxisType() {
        return axisType;
    }

    public void setAxisType(AxisType axisType) {
        this.axisType = axisType;
    }

    public ScriptProperty getSelectionScript() {
        return selectionScript;
    }

    public void setSelectionScript(ScriptProperty selectionScript) {
        this.selectionScript = selectionScript;
    }

    public boolean isExecuteSelectionScriptWhenActivated() {
        return executeSelectionScriptWhenActivated;
    }

    public void setExecuteSelectionScriptWhenActivated(boolean executeSelectionScriptWhenActivated) {
        this.executeSelectionScriptWhenActivated = executeSelectionScriptWhenActivated;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public ToggleButtonWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(ToggleButtonWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
