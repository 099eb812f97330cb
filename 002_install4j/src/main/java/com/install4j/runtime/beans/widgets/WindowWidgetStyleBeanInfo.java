/*
 * Describes the window widget style. It extends the base directly and adds only a background
 * color; it never calls addInsetsProperty, so no inner-margin property is registered for windows
 * here.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class WindowWidgetStyleBeanInfo extends WidgetStyleBeanInfo {

    public static final String PROPERTY_BACKGROUND_COLOR = "backgroundColor";

    public WindowWidgetStyleBeanInfo() {
        super(WindowWidgetStyle.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_BACKGROUND_COLOR, getBeanClass(), "Background color", "The background color of the window." + COLOR_DEFAULT_NOTICE));
    }

    @Override
    @NotNull
    protected String getComponentName() {
        // Replaces "component" in any description built from getComponentName.
        return "window";
    }
}
