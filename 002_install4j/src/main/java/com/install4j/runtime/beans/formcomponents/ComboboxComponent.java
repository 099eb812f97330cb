/*
 * Adds an input verifier script and a combo box widget style to the list component base, with the
 * style kept both as an id and as a style object. Each accessor reads or writes a single field.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.widgets.ComboBoxWidgetStyle;

public class ComboboxComponent extends AbstractListComponent {
    /**
     * Null until it is set, since no default is given.
     */
    private ScriptProperty inputVerifier;
    private String widgetStyleId;
    private ComboBoxWidgetStyle widgetStyle = new ComboBoxWidgetStyle();

    public ScriptProperty getInputVerifier() {
        return inputVerifier;
    }

    public void setInputVerifier(ScriptProperty inputVerifier) {
        this.inputVerifier = inputVerifier;
    }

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
