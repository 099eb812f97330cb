/*
 * Adds a focus background color descriptor on top of the inherited font, foreground and background
 * ones. Its wording uses the subclass's component name and defaults notice.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public abstract class AbstractFocusedBackgroundWidgetStyleBeanInfo extends AbstractBackgroundWidgetStyleBeanInfo {
    public static final String PROPERTY_FOCUSED_BACKGROUND_COLOR = "focusedBackgroundColor";

    public AbstractFocusedBackgroundWidgetStyleBeanInfo(Class<? extends AbstractFocusedBackgroundWidgetStyle> cls) {
        super((Class) cls);
        // Registered only after the superclass constructor has added its descriptors, so this one
        // follows them.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FOCUSED_BACKGROUND_COLOR, getBeanClass(), "Focus background color",
                "The background color of the " + getComponentName() + " when it is focused. "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."
                        + getDefaultsNotice()));

    }
}
