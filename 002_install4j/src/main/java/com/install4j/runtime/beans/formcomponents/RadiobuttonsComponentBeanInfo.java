/*
 * Describes the radio button group form component. The constructor adds an Integer-typed variable,
 * the labels, the initial index and the layout axis. It then adds selection-script and
 * toggle-button style properties, all grouped under "Radio buttons" through
 * getRadioButtonsCategory. validateBean checks the inherited rules, the variable and the presence
 * of labels.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class RadiobuttonsComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final Class<RadiobuttonsComponent> BEAN_CLASS = RadiobuttonsComponent.class;

    private static final String PROPERTY_RADIO_BUTTON_LABELS = "radioButtonLabels";
    private static final String PROPERTY_INITIALLY_SELECTED_INDEX = "initiallySelectedIndex";
    private static final String PROPERTY_AXIS_TYPE = "axisType";

    public RadiobuttonsComponentBeanInfo() {
        super("Radio button group", "A number of radio buttons in a common button group with an optional leading label. " +
                "The user selection (the selected index as a <tt>java.lang.Integer</tt>) is saved to a variable.", "Option selectors", null, BEAN_CLASS);

        // The bound variable holds the selected index. It is an Integer, so a value of 2 means the
        // third label.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be the index of the selected radio button.", Integer.class);

        // The help text is the fixed description followed by the shared string-array help for
        // "labels". The "label" argument is passed on to the factory.
        addPropertyDescriptor(categoryRadioButtons(Install4JPropertyDescriptor.create(PROPERTY_RADIO_BUTTON_LABELS, getBeanClass(),
                "Radio button labels", "The labels of all the radio buttons." + BeanInfoUtil.getStringArrayHelp("labels"), "label")));

        // Zero-based, so 0 selects the first button.
        addPropertyDescriptor(categoryRadioButtons(Install4JPropertyDescriptor.create(PROPERTY_INITIALLY_SELECTED_INDEX, getBeanClass(),
                "Initially selected index", "The zero-based index of the initially selected radio button. If you would like to compute this " +
                "value at runtime, please set the bound variable to a <tt>java.lang.Integer</tt> value before this screen is shown.")));

        addPropertyDescriptor(categoryRadioButtons(Install4JPropertyDescriptor.create(PROPERTY_AXIS_TYPE, getBeanClass(),
                "Axis", "The direction along which the radio buttons will be laid out.")));

        // Scripts for the selection event receive the chosen button's index as the int parameter
        // selectedIndex.
        BeanInfoUtil.addSelectionScriptProperties(this, getRadioButtonsCategory(), new ScriptParameter("selectedIndex", int.class));
        BeanInfoUtil.addWidgetStyleProperties(this, "Toggle button widget style", getRadioButtonsCategory());
    }

    private Install4JPropertyDescriptor categoryRadioButtons(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getRadioButtonsCategory());
        return propertyDescriptor;
    }

    /**
     * Returns a constant, so every call to categoryRadioButtons and both helper calls use the same
     * category.
     */
    private String getRadioButtonsCategory() {
        return "Radio buttons";
    }

    /**
     * Order matters: inherited checks run first, then the variable, then the labels. The first
     * exception stops the rest.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(PROPERTY_RADIO_BUTTON_LABELS, bean);
    }

}
