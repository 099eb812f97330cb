/*
 * Describes the label widget style. It adds an icon-to-text gap, measured in pixels, to the
 * inherited font and foreground color properties. getComponentName supplies "label" for the
 * inherited descriptions, for example "The foreground color of the label."
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class LabelWidgetStyleBeanInfo extends AbstractLabelWidgetStyleBeanInfo {
    public static final String PROPERTY_ICON_TEXT_GAP = "iconTextGap";

    public LabelWidgetStyleBeanInfo() {
        super(LabelWidgetStyle.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ICON_TEXT_GAP, getBeanClass(), "Icon-text gap",
                "The gap between the label icon and the label text in pixels."));
    }

    @NotNull
    @Override
    protected String getComponentName() {
        return "label";
    }
}
