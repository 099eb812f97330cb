/*
 * Adds an icon-to-text gap to the label style. It is a boxed Integer, so it may stay null.
 */
package com.install4j.runtime.beans.widgets;

public class LabelWidgetStyle extends AbstractLabelWidgetStyle {
    private Integer iconTextGap;

    public Integer getIconTextGap() {
        return iconTextGap;
    }

    public void setIconTextGap(Integer iconTextGap) {
        this.iconTextGap = iconTextGap;
    }
}
