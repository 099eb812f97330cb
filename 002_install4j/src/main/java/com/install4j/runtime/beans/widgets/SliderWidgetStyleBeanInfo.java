/*
 * Describes the editable properties of the slider widget style: on top of what the label-style
 * base registers, it adds a tick color and a track color, and each description ends with the
 * shared notice about falling back to the default color.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class SliderWidgetStyleBeanInfo extends AbstractLabelWidgetStyleBeanInfo {

    public static final String PROPERTY_TICK_COLOR = "tickColor";
    public static final String PROPERTY_TRACK_COLOR = "trackColor";

    public SliderWidgetStyleBeanInfo() {
        super(SliderWidgetStyle.class);
        // COLOR_DEFAULT_NOTICE begins with a space, so it can follow the period directly, giving
        // "...on the slider axis. Select "None" in the drop-down...".
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TICK_COLOR, getBeanClass(), "Slider tick color", "The color of the ticks on the slider axis." + COLOR_DEFAULT_NOTICE));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TRACK_COLOR, getBeanClass(), "Slider track color", "The color of the track along which the thumb of the slider moves." + COLOR_DEFAULT_NOTICE));
    }

    @Override
    @NotNull
    protected String getComponentName() {
        // Overrides the generic "component" wording with the phrase used for this widget kind in
        // descriptions built from getComponentName.
        return "slider";
    }
}
