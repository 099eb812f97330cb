/*
 * Describes the progress bar widget style. It extends WidgetStyleBeanInfo directly, so none of the
 * font or color descriptors from AbstractLabelWidgetStyleBeanInfo are inherited. It adds a bar
 * color and a height in pixels.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ProgressBarWidgetStyleBeanInfo extends WidgetStyleBeanInfo {
    public static final String PROPERTY_COLOR = "color";
    public static final String PROPERTY_HEIGHT = "height";

    public ProgressBarWidgetStyleBeanInfo() {
        super(ProgressBarWidgetStyle.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_COLOR, getBeanClass(), "Color",
                "The color of the progress bar. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HEIGHT, getBeanClass(), "Height",
                "The height of the progress bar in pixels. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }

    /**
     * Overridden as in the label-based styles, although the two descriptions in this class use
     * fixed text and do not call it.
     */
    @NotNull
    @Override
    protected String getComponentName() {
        return "progress bar";
    }
}
