/*
 * Registers three font options for description text (bold, italic and smaller) on any bean's info.
 * Each option is created for the bean class, wrapped by a private helper that sets the Description
 * category, and then added.
 */
package com.install4j.runtime.beans.common;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

public class DescriptionUtil {
    public static final String PROPERTY_BOLD_DESCRIPTION = "boldDescription";
    public static final String PROPERTY_ITALIC_DESCRIPTION = "italicDescription";
    public static final String PROPERTY_SMALLER_DESCRIPTION = "smallerDescription";

    /**
     * Private, so the class is used only through its static members.
     */
    private DescriptionUtil() {
    }

    public static void initBean(Install4JBeanInfo beanInfo) {
        Class<?> beanClass = beanInfo.getBeanClass();

        beanInfo.addPropertyDescriptor(categoryDescription(
                Install4JPropertyDescriptor.create(PROPERTY_BOLD_DESCRIPTION,
                        beanClass,
                        "Bold font",
                        "Use a bold font for the descriptions")
        ));

        beanInfo.addPropertyDescriptor(categoryDescription(
                Install4JPropertyDescriptor.create(PROPERTY_ITALIC_DESCRIPTION,
                        beanClass,
                        "Italic font",
                        "Use an italic font for the descriptions")
        ));

        beanInfo.addPropertyDescriptor(categoryDescription(
                Install4JPropertyDescriptor.create(PROPERTY_SMALLER_DESCRIPTION,
                        beanClass,
                        "Smaller font",
                        "Use a smaller font for the descriptions")
        ));
    }

    /**
     * Description is not one of the CategoryUtil constants and is not in its SORT_ORDER. The
     * helper returns the same descriptor so it can nest inside addPropertyDescriptor.
     */
    private static Install4JPropertyDescriptor categoryDescription(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Description");
        return pd;
    }
}
