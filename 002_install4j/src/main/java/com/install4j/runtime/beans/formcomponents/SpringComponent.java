/*
 * Holds only an AxisType on SystemFormComponent; it is null until setAxisType is called.
 */
package com.install4j.runtime.beans.formcomponents;

public class SpringComponent extends SystemFormComponent {
    private AxisType axisType;

    public AxisType getAxisType() {
        return axisType;
    }

    public void setAxisType(AxisType axisType) {
        this.axisType = axisType;
    }
}
