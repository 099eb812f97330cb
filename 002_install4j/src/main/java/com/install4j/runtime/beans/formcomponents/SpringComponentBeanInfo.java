/*
 * Describes the invisible spring form component with one axis property. The help text for that
 * property names the AxisType HORIZONTAL and VERTICAL settings.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SpringComponentBeanInfo extends SystemFormComponentBeanInfo {
    private static final String PROPERTY_AXIS_TYPE = "axisType";

    public SpringComponentBeanInfo() {
        super("Spring", "An invisible spring that can be used in horizontal and vertical layout groups to push subsequent components to the right or to the bottom", "Labels and spacers", null, SpringComponent.class);
        // The help text is built by string concatenation, so it shows each AxisType constant's
        // string form; changing that form changes the displayed text.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_AXIS_TYPE, getBeanClass(), "Axis",
                "The direction along which the spring will push subsequent components. In a horizontal layout group, " +
                        "use the \"" + AxisType.HORIZONTAL + "\" setting, in a vertical layout group, use the \"" + AxisType.VERTICAL + "\" setting."));
    }
}
