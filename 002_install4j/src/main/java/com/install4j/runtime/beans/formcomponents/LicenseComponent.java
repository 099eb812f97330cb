/*
 * Adds two flags, both false by default, and the axis for laying out the radio buttons to the HTML
 * display base.
 */
package com.install4j.runtime.beans.formcomponents;

public class LicenseComponent extends AbstractHtmlDisplayFormComponent {
    private boolean acceptInitiallySelected;
    private boolean readAllRequired;
    /**
     * Has no default, so this is null until set rather than HORIZONTAL or VERTICAL.
     */
    private AxisType radioButtonsAxisType;

    public boolean isAcceptInitiallySelected() {
        return acceptInitiallySelected;
    }

    public void setAcceptInitiallySelected(boolean acceptInitiallySelected) {
        this.acceptInitiallySelected = acceptInitiallySelected;
    }

    public boolean isReadAllRequired() {
        return readAllRequired;
    }

    public void setReadAllRequired(boolean readAllRequired) {
        this.readAllRequired = readAllRequired;
    }

    public AxisType getRadioButtonsAxisType() {
        return radioButtonsAxisType;
    }

    public void setRadioButtonsAxisType(AxisType radioButtonsAxisType) {
        this.radioButtonsAxisType = radioButtonsAxisType;
    }
}
