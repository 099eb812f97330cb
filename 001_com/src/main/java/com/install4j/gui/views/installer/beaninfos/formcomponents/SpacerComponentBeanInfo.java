/*
 * Describes an invisible vertical spacer form component in the "Labels and spacers" group, with a
 * single pixel-height property.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.SpacerComponent;

public class SpacerComponentBeanInfo extends FormComponentBeanInfo {
    private static final String heightPropertyName = "height";

    public SpacerComponentBeanInfo() {
        super("Vertical spacer", "An invisible vertical spacer of configurable height.", "Labels and spacers", null, SpacerComponent.class);

        // The help text states that the unit is pixels. The value itself is not validated by this
        // class.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(heightPropertyName, getBeanClass(), "Spacer height", "The height of the spacer in pixels. The spacer itself is invisible." ));
    }

}
