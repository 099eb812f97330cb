/*
 * Stores the configuration of a checkbox form component: a variable name, its text, its initial
 * state, a selection script and the ids of the components it couples through the
 * CoupledComponentsHolder methods. Each accessor only reads or writes one field. The class holds
 * no logic of its own and applies no checks to the values it is given.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.widgets.ToggleButtonWidgetStyle;

import java.util.ArrayList;
import java.util.List;

public class CheckboxComponent extends LeadingLabelComponent implements CoupledComponentsHolder {
    private String variableName = "";
    private String checkboxText = "";
    /**
     * Defaults to false when it is never set.
     */
    private boolean initiallySelected;
    private ScriptProperty selectionScript;
    private boolean executeSelectionScriptWhenActivated;
    /**
     * Starts as an empty, mutable ArrayList, and getCoupledComponentIds hands out this same list.
     * Adding ids to the returned list therefore changes this bean directly.
     */
    private List<String> coupledComponentIds = new ArrayList<>();
    private boolean inverseCoupling;
    private String widgetStyleId;
    private ToggleButtonWidgetStyle widgetStyle = new ToggleButtonWidgetStyle();

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getCheckboxText() {
        return checkboxText;
    }

    public void setCheckboxText(String checkboxText) {
        this.checkboxText = checkboxText;
    }

    public boolean isInitiallySelected() {
        return initiallySelected;
    }

    public void setInitiallySelected(boolean initiallySelected) {
        this.initiallySelected = initiallySelected;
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

    public List<String> getCoupledComponentIds() {
        return coupledComponentIds;
    }

    /**
     * Stores the given list as it is, without copying, so later changes made by the caller show up
     * here. Passing null replaces the empty default with null.
     */
    public void setCoupledComponentIds(List<String> coupledComponentIds) {
        this.coupledComponentIds = coupledComponentIds;
    }

    public boolean isInverseCoupling() {
        return inverseCoupling;
    }

    public void setInverseCoupling(boolean inverseCoupling) {
        this.inverseCoupling = inverseCoupling;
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
