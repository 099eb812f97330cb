/*
 * Describes an invisible spring used in layout groups. Its single axis property takes an AxisType
 * value, and the enum is registered so the property can be edited as a choice.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.support.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.AxisType;
import com.install4j.runtime.beans.formcomponents.SpringComponent;

public class SpringComponentBeanInfo extends FormComponentBeanInfo {
    private static final String axisTypePropertyName = "axisType";

    public SpringComponentBeanInfo() {
        super("Spring", "An invisible spring that can be used in horizontal and vertical layout groups to push subsequent components to the right or to the bottom", "Labels and spacers", null, SpringComponent.class);

        // The help text is built by string concatenation, so it shows whatever AxisType.HORIZONTAL
        // and AxisType.VERTICAL produce from toString().
        addPropertyDescriptor(Install4JPropertyDescriptor.create(axisTypePropertyName, getBeanClass(), "Axis", "The direction along which the spring will push subsequent components. In a horizontal layout group, use the \"" + AxisType.HORIZONTAL + "\" setting, in a vertical layout group, use the \"" + AxisType.VERTICAL + "\" setting." ));

        // Registers AxisType with this bean info through BeanInfoUtil, after the axis descriptor
        // has been added.
        BeanInfoUtil.registerEnums(new Class[] { AxisType.class }, this);
    }
}
