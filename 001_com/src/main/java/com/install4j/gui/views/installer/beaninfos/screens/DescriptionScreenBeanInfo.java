/*
 * Base class for screens that show component descriptions. It adds three boolean font options for
 * those descriptions, bold, italic and smaller, all filed in the "Description" property category.
 * Subclasses pass every ScreenBeanInfo argument through, and these options are registered before
 * any subclass properties.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;

public abstract class DescriptionScreenBeanInfo extends ScreenBeanInfo {

    protected DescriptionScreenBeanInfo(String shortDescription, String longDescription, String category, boolean higherOrderBean,
                                        boolean hiddenInGUI, Integer sortKey, Class beanClass, Class associatedAction) {
        super(shortDescription, longDescription, category, higherOrderBean, hiddenInGUI, sortKey, beanClass, associatedAction);
        // Each of the three options goes through setDescriptionCategory; a new option added
        // without it would not be placed in the Description category.
        addPropertyDescriptor(setDescriptionCategory(Install4JPropertyDescriptor.create(boldDescriptionProperty, getBeanClass(), "Bold font",
                "Use a bold font for the descriptions")));
        addPropertyDescriptor(setDescriptionCategory(Install4JPropertyDescriptor.create(italicDescriptionProperty, getBeanClass(), "Italic font",
                "Use an italic font for the descriptions")));
        addPropertyDescriptor(setDescriptionCategory(Install4JPropertyDescriptor.create(smallerDescriptionProperty, getBeanClass(), "Smaller font",
                "Use a smaller font for the descriptions")));
    }

    /**
     * Sets the category on the given descriptor and returns that same object, so the call can wrap
     * create inline inside addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor setDescriptionCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory("Description");
        return desc;
    }

    private static final String boldDescriptionProperty = "boldDescription";
    private static final String italicDescriptionProperty = "italicDescription";
    private static final String smallerDescriptionProperty = "smallerDescription";
}
