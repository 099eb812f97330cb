/*
 * Describes a horizontal form component group. It relies on LayoutManagerGroupBeanInfo for the
 * shared group properties and adds two layout options: aligning the first leading label with a
 * vertical parent, and giving all children the same height. Both are placed in the "Layout"
 * category through the inherited categoryLayout. Finally it sets a layout icon whose marker is
 * recoloured with the inherited COLOR_LAYOUT_MARKER.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.common.BeanIconHolder;

public class HorizontalFormComponentGroupBeanInfo extends LayoutManagerGroupBeanInfo {
    private static final String PROPERTY_ALIGN_FIRST_LABEL = "alignFirstLabel";
    private static final String PROPERTY_MAKE_SAME_HEIGHT = "makeSameHeight";

    /**
     * Loaded and recoloured once when the class initialises, then shared by every instance through
     * setIcons.
     */
    public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("layout_horizontal.svg").changeMarkerColor(COLOR_LAYOUT_MARKER);

    public HorizontalFormComponentGroupBeanInfo() {
        super("Horizontal group", "A horizontal form component group contains one or " +
                        "more form components that are distributed along the horizontal axis.",
                HorizontalFormComponentGroup.class);

        // categoryLayout is inherited from FormComponentGroupBeanInfo through
        // LayoutManagerGroupBeanInfo, so both options appear in the "Layout" category next to
        // insets and anchor.
        addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(PROPERTY_ALIGN_FIRST_LABEL, getBeanClass(),
                "Align first label", "If the horizontal group is directly added to a vertical " +
                        "group or to the top-level of a form, the leading label in the " +
                        "horizontal group is aligned with other leading labels in the " +
                        "vertical parent group. If this alignment is not desired, you can " +
                        "deselect this property.")));
        addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(PROPERTY_MAKE_SAME_HEIGHT, getBeanClass(),
                "Make children same height", "If all contained elements should have the same " +
                        "height.")));

        // The icon is set after the properties; the calls touch separate parts of the bean info,
        // so their order does not matter.
        setIcons(ICON);
    }
}
