/*
 * Shared step for the horizontal, vertical and single-tab groups. After the form component base
 * has added its properties, it adds cellSpacing in the "Layout" category.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

public abstract class LayoutManagerGroupBeanInfo extends FormComponentGroupBeanInfo {
    private static final String cellSpacingKey = "cellSpacing";

    protected LayoutManagerGroupBeanInfo(String name, String description, Class beanClass) {
        super(name, description, beanClass);
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(cellSpacingKey, getBeanClass(),
                "Cell spacing", "The cell spacing determines how many pixels are inserted between single components in the layout group.")));
    }
}
