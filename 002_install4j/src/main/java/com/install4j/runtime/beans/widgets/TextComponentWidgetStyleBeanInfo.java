/*
 * Describes the text component widget style: it adds the inner-margin property and a background
 * color used when the component is non-editable but still enabled, on top of the
 * focused-background base.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class TextComponentWidgetStyleBeanInfo extends AbstractFocusedBackgroundWidgetStyleBeanInfo {

    public static final String PROPERTY_NON_EDITABLE_BACKGROUND_COLOR = "nonEditableBackgroundColor";

    public TextComponentWidgetStyleBeanInfo() {
        super(TextComponentWidgetStyle.class);
        // The inner-margin description is built at this call from whatever getComponentName
        // returns at that moment.
        addInsetsProperty();
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_NON_EDITABLE_BACKGROUND_COLOR, getBeanClass(), "Non-editable background color", "The background color of the text component when it is set to be non-editable (but still enabled)." + COLOR_DEFAULT_NOTICE));
    }
}
