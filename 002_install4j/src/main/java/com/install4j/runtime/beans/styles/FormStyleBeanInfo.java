/*
 * Registers the editable properties of FormStyle: a standalone flag and, for each axis, a fill
 * flag with an anchor property placed under it. Each anchor descriptor has a visibility
 * discriminator that reads the styled bean, so the anchor is shown only while filling on that axis
 * is switched off.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class FormStyleBeanInfo extends Install4JBeanInfo {

    /**
     * These names are resolved against the bean class returned by getBeanClass(), so each must
     * match a property of FormStyle.
     */
    private static final String PROPERTY_STANDALONE = "standalone";
    private static final String PROPERTY_FILL_HORIZONTAL = "fillHorizontal";
    private static final String PROPERTY_FILL_VERTICAL = "fillVertical";
    private static final String PROPERTY_HORIZONTAL_ANCHOR = "horizontalAnchor";
    private static final String PROPERTY_VERTICAL_ANCHOR = "verticalAnchor";

    public FormStyleBeanInfo() {
        super("Form style", "A freely configurable screen style that uses form components to set up a layout around the screen content", null, true, false, null, FormStyle.class, null);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_STANDALONE, getBeanClass(), "Standalone style",
                "If selected, the screen style can be selected for installer applications, screen groups and screens. "
                        + "If a screen style is not standalone, it can only be used in other screen styles."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FILL_HORIZONTAL, getBeanClass(), "Fill horizontal space",
                "If selected, all available horizontal space is filled by this style. This setting is also used when it is nested "
                        + "in another screen style by a \"Nested screen style\" form component."));
        // This descriptor is a child of the fill-horizontal property. The lambda casts the bean to
        // FormStyle and returns the negation of isFillHorizontal(). For example, fill off gives
        // true, so the anchor is visible; fill on hides it. The context is set to "horizontal".
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HORIZONTAL_ANCHOR, getBeanClass(), "Horizontal anchor",
                "If \"Fill horizontal space\" is not selected, the screen style can be placed at different locations in the available space.")
                .setParentProperty(PROPERTY_FILL_HORIZONTAL).setVisibilityDiscriminator((bean, name) -> !((FormStyle) bean).isFillHorizontal()).setContext("horizontal"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FILL_VERTICAL, getBeanClass(), "Fill vertical space",
                "If selected, all available vertical space is filled by this style. This setting is also used when it is nested "
                        + "in another screen style by a \"Nested screen style\" form component."));
        // This mirrors the horizontal anchor for the vertical axis: it is a child of fillVertical,
        // visible only while isFillVertical() is false, with context "vertical".
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VERTICAL_ANCHOR, getBeanClass(), "Vertical anchor",
                "If \"Fill vertical space\" is not selected, the screen style can be placed at different locations in the available space.")
                .setParentProperty(PROPERTY_FILL_VERTICAL).setVisibilityDiscriminator((bean, name) -> !((FormStyle) bean).isFillVertical()).setContext("vertical"));
    }
}
