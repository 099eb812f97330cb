/*
 * Base for widget style descriptors that show text. It registers a nested font descriptor, a
 * foreground color, and a disabled foreground color unless hasDisabledForegroundColor is
 * overridden to return false. Color descriptions combine getComponentName() with
 * getDefaultsNotice(). Both are dispatched to the concrete subclass even though they run inside
 * this constructor.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public abstract class AbstractLabelWidgetStyleBeanInfo extends WidgetStyleBeanInfo {

    public static final String PROPERTY_FONT_DESCRIPTOR = "fontDescriptor";
    public static final String PROPERTY_FOREGROUND_COLOR = "foregroundColor";
    public static final String PROPERTY_DISABLED_FOREGROUND_COLOR = "disabledForegroundColor";

    public AbstractLabelWidgetStyleBeanInfo(Class<? extends AbstractLabelWidgetStyle> cls) {
        super((Class) cls);

        // createNested registers the font descriptor as a nested property; no display name or
        // description is supplied at this point.
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_FONT_DESCRIPTOR, getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FOREGROUND_COLOR, getBeanClass(), "Foreground color",
                "The foreground color of the " + getComponentName() + ". "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."
                        + getDefaultsNotice()));

        if (hasDisabledForegroundColor()) {
            addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_DISABLED_FOREGROUND_COLOR, getBeanClass(), "Disabled foreground color",
                    "The foreground color of the " + getComponentName() + " when the " + getComponentName() + " is disabled. " +
                            "Select \"None\" in the drop-down or enter the empty string to use the default color."
                            + getDefaultsNotice()));
        }
    }

    /**
     * Like the background hook, this runs during construction before subclass fields are
     * initialized, so an override should return a constant.
     */
    protected boolean hasDisabledForegroundColor() {
        return true;
    }
}
