package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.runtime.beans.common.BeanInfoUtil;

/**
 * Base bean info for lists that drop down from a single line, with the combo box widget style.
 */
public abstract class AbstractDropdownListComponentBeanInfo extends AbstractListComponentBeanInfo {

    protected AbstractDropdownListComponentBeanInfo(String name, @HtmlText String description, Class<? extends AbstractListComponent> beanClass) {
        super(name, description, FormComponentCategories.OPTION_SELECTORS, null, beanClass);
        BeanInfoUtil.addWidgetStyleProperties(this, "Combo box widget style", getListTypeVerbose(), this::isWidgetStylePropertyIncluded);
    }

    /**
     * Whether a property of the combo box widget style applies to this component.
     */
    protected boolean isWidgetStylePropertyIncluded(String propertyName) {
        return true;
    }
}
