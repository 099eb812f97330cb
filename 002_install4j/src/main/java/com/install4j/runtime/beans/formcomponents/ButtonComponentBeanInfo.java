/*
 * Bean info for a button that runs an action. The constructor adds the shared button properties
 * before the action properties, and validation runs the shared button checks after the action
 * checks. The action type is placed in the button category.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class ButtonComponentBeanInfo extends ActionComponentBeanInfo {
    private static final Class<ButtonComponent> BEAN_CLASS = ButtonComponent.class;

    public ButtonComponentBeanInfo() {
        // Listed under "Action components" with a null ordinal.
        super("Button", "A standard button with an optional leading label. When the user clicks on the button, an action script is executed.", "Action components", null, BEAN_CLASS);

        FormComponentUtil.addCommonButtonProperties(this);
        addActionProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Runs only after the action checks in the superclass have passed.
        FormComponentUtil.validateCommonButtonProperties(bean, this);
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    /**
     * Puts the action-type descriptor in the same category that CategoryUtil uses for buttons.
     */
    @Override
    protected Install4JPropertyDescriptor mainCategory(Install4JPropertyDescriptor p) {
        return CategoryUtil.categoryButton(p);
    }
}
