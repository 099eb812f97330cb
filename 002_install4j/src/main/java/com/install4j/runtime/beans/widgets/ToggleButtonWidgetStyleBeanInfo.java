/*
 * Describes the toggle button widget style; it adds no properties beyond the label-style base and
 * only supplies its component name.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ToggleButtonWidgetStyleBeanInfo extends AbstractLabelWidgetStyleBeanInfo {

    public ToggleButtonWidgetStyleBeanInfo() {
        super(ToggleButtonWidgetStyle.class);
    }

    @Override
    @NotNull
    protected String getComponentName() {
        return "toggle button";
    }
}
