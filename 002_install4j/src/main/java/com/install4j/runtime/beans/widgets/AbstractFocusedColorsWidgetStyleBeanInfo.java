/*
 * Adds a focus foreground color to the focused-background hierarchy. Unlike the inherited color
 * descriptors, its text is fixed and does not append getDefaultsNotice().
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public abstract class AbstractFocusedColorsWidgetStyleBeanInfo extends AbstractFocusedBackgroundWidgetStyleBeanInfo {

    public static final String PROPERTY_FOCUSED_FOREGROUND_COLOR = "focusedForegroundColor";

    public AbstractFocusedColorsWidgetStyleBeanInfo(Class<? extends AbstractFocusedBackgroundWidgetStyle> cls) {
        // No raw cast is needed here, because the parameter type already matches the superclass
        // constructor's parameter.
        super(cls);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FOCUSED_FOREGROUND_COLOR, getBeanClass(), "Focus foreground color",
                "The foreground color of the button when it is focused. "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }
}
