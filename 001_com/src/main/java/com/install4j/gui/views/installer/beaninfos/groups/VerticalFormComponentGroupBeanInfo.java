/*
 * Describes the vertical layout group. Besides the inherited visibility script, insets, anchor and
 * cell spacing, it adds only makeSameWidth in the "Layout" category, the counterpart of
 * makeSameHeight on the horizontal group, and then sets its icons.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.groups.VerticalFormComponentGroup;

import javax.swing.Icon;

public class VerticalFormComponentGroupBeanInfo extends LayoutManagerGroupBeanInfo {
    /**
     * These icons are public for use without an instance and are loaded once, when the class is
     * initialized.
     */
    public static final Icon smallIcon = IconLoader.loadIcon("layout_vertical_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("layout_vertical_24.png");
    private static final String makeSameWidthKey = "makeSameWidth";

    public VerticalFormComponentGroupBeanInfo() {
        super("Vertical group", "A vertical form component group contains one or more form components that are distributed along the vertical axis.", VerticalFormComponentGroup.class);
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(makeSameWidthKey, getBeanClass(),
                "Make children same width", "If all contained elements should have the same width.")));
        setIcons(smallIcon, largeIcon);
    }
}
