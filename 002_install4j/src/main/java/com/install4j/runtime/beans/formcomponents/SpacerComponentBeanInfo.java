/*
 * Describes the invisible vertical spacer with a single height property. It extends
 * SystemFormComponentBeanInfo directly, so it gets no leading label or variable and adds no
 * validation.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SpacerComponentBeanInfo extends SystemFormComponentBeanInfo {

    private static final String PROPERTY_HEIGHT = "height";

    public SpacerComponentBeanInfo() {
        super("Vertical spacer", "An invisible vertical spacer of configurable height.", "Labels and spacers", null, SpacerComponent.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HEIGHT, getBeanClass(), "Spacer height", "The height of the spacer in pixels. The spacer itself is invisible."));
    }
}
