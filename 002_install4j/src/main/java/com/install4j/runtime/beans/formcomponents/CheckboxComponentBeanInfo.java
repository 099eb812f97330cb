/*
 * Describes the check box component. It binds a Boolean variable and registers the box text, the
 * initial selection, the coupled-component customizer properties and the toggle widget style. All
 * of these are grouped under the "Check box" category through two private helpers.
 * CheckboxCustomizer is handed to the superclass as the customizer class. Validation adds only the
 * variable check to the inherited checks.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.customizers.coupledcomponents.CheckboxCustomizer;
import com.install4j.runtime.beans.customizers.coupledcomponents.CoupledComponentsCustomizer;

@BeanInfo
public class CheckboxComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final Class<CheckboxComponent> BEAN_CLASS = CheckboxComponent.class;
    private static final String PROPERTY_CHECKBOX_TEXT = "checkboxText";
    private static final String PROPERTY_INITIALLY_SELECTED = "initiallySelected";

    public CheckboxComponentBeanInfo() {
        super("Check box", "A check box with an optional leading label. The user selection (<tt>Boolean.TRUE</tt> or <tt>Boolean.FALSE</tt>) is saved to a variable.", "Option selectors", null, BEAN_CLASS, CheckboxCustomizer.class);

        // The variable value class is Boolean, matching the TRUE or FALSE value the component
        // stores.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be one of <tt>Boolean.TRUE</tt> or <tt>Boolean.FALSE</tt>, depending on the user selection.", Boolean.class);

        // The text may be empty, which is why validateBean does not check checkboxText.
        addPropertyDescriptor(categoryCheckbox(Install4JPropertyDescriptor.create(PROPERTY_CHECKBOX_TEXT, getBeanClass(), "Text", "The text of the checkbox. Can be empty.")));
        addPropertyDescriptor(categoryCheckbox(Install4JPropertyDescriptor.create(PROPERTY_INITIALLY_SELECTED, getBeanClass(), "Initially selected", "If set, the checkbox is initially selected")));
        // The customizer and widget-style helpers receive the same category string, so their
        // properties group with the text and the initial selection.
        CoupledComponentsCustomizer.addCustomizerProperties(this, getCheckboxCategory());
        BeanInfoUtil.addWidgetStyleProperties(this, "Toggle button widget style", getCheckboxCategory());
    }

    private Install4JPropertyDescriptor categoryCheckbox(Install4JPropertyDescriptor p) {
        p.setPropertyCategory(getCheckboxCategory());
        return p;
    }

    /**
     * Single source of the category name for every property added in this class.
     */
    private String getCheckboxCategory() {
        return "Check box";
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    /**
     * Only the bound variable is validated here, on top of the superclass checks.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
    }
}
