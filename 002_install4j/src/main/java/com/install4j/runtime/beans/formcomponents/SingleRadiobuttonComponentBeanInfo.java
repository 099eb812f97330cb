/*
 * Describes the single radio button form component to the bean framework. The constructor
 * registers a String-typed variable descriptor, the label, initial-selection and variable-value
 * properties, coupled-component settings and widget style properties. The label,
 * initial-selection, coupled-component and style settings are filed under the one category string
 * that getRadioButtonCategory returns. validateBean runs the superclass checks first, then the
 * variable check, then requires a non-empty label and a non-empty variable value.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.customizers.coupledcomponents.CoupledComponentsCustomizer;
import com.install4j.runtime.beans.customizers.coupledcomponents.SingleRadioButtonCustomizer;

@BeanInfo
public class SingleRadiobuttonComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    /**
     * Passed to the superclass constructor, which makes it what getBeanClass() returns when each
     * descriptor below is created.
     */
    private static final Class<SingleRadiobuttonComponent> BEAN_CLASS = SingleRadiobuttonComponent.class;

    private static final String PROPERTY_RADIO_BUTTON_LABEL = "radioButtonLabel";
    private static final String PROPERTY_INITIALLY_SELECTED = "initiallySelected";
    /**
     * Public, unlike the other two property names, so code outside this class can refer to the
     * variable-value property by the same string.
     */
    public static final String PROPERTY_VARIABLE_VALUE = "variableValue";

    public SingleRadiobuttonComponentBeanInfo() {
        // The last argument installs SingleRadioButtonCustomizer as the customizer for this
        // component.
        super("Single radio button", "A single radio button with an optional leading label. If selected, a specified string is saved to a variable. If you place multiple instances of this form component on a form screen and give them the same variable name, they will form a radio button group.", "Option selectors", null, BEAN_CLASS, SingleRadioButtonCustomizer.class);

        // The variable is typed as String because the stored value is the text of the "Variable
        // value" property.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be the string defined in the \"Variable value\" property.", String.class);
        addPropertyDescriptor(categoryRadioButton(Install4JPropertyDescriptor.create(PROPERTY_RADIO_BUTTON_LABEL, getBeanClass(), "Radio button label", "The text of the radio button.")));
        addPropertyDescriptor(categoryRadioButton(Install4JPropertyDescriptor.create(PROPERTY_INITIALLY_SELECTED, getBeanClass(), "Initially selected", "If selected, the radio button will be initially selected.")));
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_VALUE, getBeanClass(), "Variable value", "The value that should be written to the variable if this radio button is selected.")));
        // The coupled-component settings reuse the radio button category, so they appear next to
        // the label and selection settings.
        CoupledComponentsCustomizer.addCustomizerProperties(this, getRadioButtonCategory());
        BeanInfoUtil.addWidgetStyleProperties(this, "Toggle button widget style", getRadioButtonCategory());
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    /**
     * Sets the category on the given descriptor and returns that same object, so it can wrap a
     * create() call inside addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor categoryRadioButton(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getRadioButtonCategory());
        return propertyDescriptor;
    }

    /**
     * Only place the "Radio button" category string is defined, so the descriptors, coupled
     * settings and style properties cannot drift apart.
     */
    private String getRadioButtonCategory() {
        return "Radio button";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(PROPERTY_RADIO_BUTTON_LABEL, bean);
        checkNotEmpty(PROPERTY_VARIABLE_VALUE, bean);
    }
}
