/*
 * Extends the label widget style descriptors with a background color and, unless a subclass
 * overrides hasDisabledBackgroundColor, a disabled background color. Each description is built
 * from getComponentName() and ends with getDefaultsNotice(), so subclasses change the wording by
 * overriding those two methods.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public abstract class AbstractBackgroundWidgetStyleBeanInfo extends AbstractLabelWidgetStyleBeanInfo {

    public static final String PROPERTY_BACKGROUND_COLOR = "backgroundColor";
    public static final String PROPERTY_DISABLED_BACKGROUND_COLOR = "disabledBackgroundColor";

    public AbstractBackgroundWidgetStyleBeanInfo(Class<? extends AbstractBackgroundWidgetStyle> cls) {
        super((Class) cls);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_BACKGROUND_COLOR, getBeanClass(), "Background color",
                "The background color of the " + getComponentName() + ". "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."
                        + getDefaultsNotice()));
        if (hasDisabledBackgroundColor()) {
            addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_DISABLED_BACKGROUND_COLOR, getBeanClass(), "Disabled background color",
                    "The background color of the " + getComponentName() + " when the " + getComponentName() + " is disabled. " +
                            "Select \"None\" in the drop-down or enter the empty string to use the default color."
                            + getDefaultsNotice()));
        }
    }

    /**
     * This hook is called from the constructor, before any subclass field initializers run, so an
     * override must not read subclass fields. ListWidgetStyleBeanInfo returns false here to drop
     * the disabled background descriptor.
     */
    protected boolean hasDisabledBackgroundColor() {
        return true;
    }

}
