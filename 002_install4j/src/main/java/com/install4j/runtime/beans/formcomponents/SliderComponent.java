/*
 * Holds the settings of a slider on LeadingLabelComponent: the variable name, an integer range
 * with an initial value, major and minor tick spacing, a snap-to-ticks flag and a slider widget
 * style. Each property is a field behind a getter and setter that stores the value unchanged.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.SliderWidgetStyle;

public class SliderComponent extends LeadingLabelComponent {
    private String variableName = "";
    /**
     * The range values start at 0, and no setter checks that minValue <= initialValue <= maxValue,
     * so for example min 0, max 100 and initial 150 are stored as given.
     */
    private int minValue;
    private int maxValue;
    private int initialValue;
    /**
     * Both spacings start at 0, and snapToTicks starts false.
     */
    private int majorTickSpacing;
    private int minorTickSpacing;
    private boolean snapToTicks;
    private String widgetStyleId;
    /**
     * A fresh SliderWidgetStyle per instance; widgetStyleId starts null.
     */
    private SliderWidgetStyle widgetStyle = new SliderWidgetStyle();

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(int initialValue) {
        this.initialValue = initialValue;
    }

    public int getMajorTickSpacing() {
        return majorTickSpacing;
    }

    public void setMajorTickSpacing(int majorTickSpacing) {
        this.majorTickSpacing = majorTickSpacing;
    }

    public int getMinorTickSpacing() {
        return minorTickSpacing;
    }

    public void setMinorTickSpacing(int minorTickSpacing) {
        this.minorTickSpacing = minorTickSpacing;
    }

    public boolean isSnapToTicks() {
        return snapToTicks;
    }

    public void setSnapToTicks(boolean snapToTicks) {
        this.snapToTicks = snapToTicks;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public SliderWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(SliderWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
