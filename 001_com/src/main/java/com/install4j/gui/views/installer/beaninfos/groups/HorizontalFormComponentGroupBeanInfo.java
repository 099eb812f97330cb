/*
 * Describes the horizontal layout group. It adds two "Layout" properties, alignFirstLabel and
 * makeSameHeight, on top of the inherited visibility script, insets, anchor and cell spacing, and
 * then sets its icons.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.groups.HorizontalFormComponentGroup;

import javax.swing.Icon;

public class HorizontalFormComponentGroupBeanInfo extends LayoutManagerGroupBeanInfo {
    private static final String alignFirstLabelKey = "alignFirstLabel";
    private static final String makeSameHeightKey = "makeSameHeight";

    /**
     * These icons are public, so other code can use them without an instance. They are loaded
     * once, when the class is initialized.
     */
    public static final Icon smallIcon = IconLoader.loadIcon("layout_horizontal_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("layout_horizontal_24.png");


    public HorizontalFormComponentGroupBeanInfo() {
        super("Horizontal group", "A horizontal form component group contains one or more form components that are distributed along the horizontal axis.", HorizontalFormComponentGroup.class);
        // Both keys go into the Layout category, next to the cellSpacing, insets and anchor
        // properties added by the base classes. The descriptor holds only the key, the bean class
        // and the two texts.
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(alignFirstLabelKey, getBeanClass(),
                "Align first label", "If the horizontal group is directly added to a vertical group or to the top-level of a form, " +
                "the leading label in the horizontal group is aligned with other leading labels in the vertical parent group. " +
                "If this alignment is not desired, you can deselect this property.")));
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(makeSameHeightKey, getBeanClass(),
                "Make children same height", "If all contained elements should have the same height.")));
        setIcons(smallIcon, largeIcon);
    }
}
