/*
 * Describes a form component that has only a leading label, registering just its display name,
 * help, palette group and class with the superclass.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SimpleLeadingLabelComponentBeanInfo extends LeadingLabelComponentBeanInfo {

    public SimpleLeadingLabelComponentBeanInfo() {
        super("Leading label", "A form component that only has a leading label and no central component. This can " +
                        "also be used to create standalone help tooltips.", "Labels and spacers", null,
                SimpleLeadingLabelComponent.class);
    }
}
