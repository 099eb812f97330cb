/*
 * Registers a group of radio buttons whose selected index is stored in an Integer variable. The
 * constructor first declares the bound variable. It then adds the labels, the initial index and
 * the layout axis under the Radio buttons category, and registers AxisType through BeanInfoUtil.
 * Validation checks the variable setup with FormComponentUtil and then requires a non-empty label
 * list.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.AxisType;
import com.install4j.runtime.beans.formcomponents.RadiobuttonsComponent;

public class RadiobuttonsComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    public RadiobuttonsComponentBeanInfo() {
        super("Radio button group", "A number of radio buttons in a common button group with an optional leading label. The user selection (the selected index as a <tt>java.lang.Integer</tt>) is saved to a variable.", "Option selectors", null, radiobuttonsComponentClass);
        // The variable type is Integer, matching the index value, whereas the single radio button
        // declares String.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be the index of the selected radio button.", Integer.class);
        // All labels sit in one semicolon-separated string. For example, "Yes;No;Later" gives
        // three buttons with indices 0, 1 and 2.
        addPropertyDescriptor(radioButtonCategory(Install4JPropertyDescriptor.create(radioButtonLabelsPropertyName, getBeanClass(), "Radio button labels", "The labels of all the radio buttons as a list separated by semicolons.", "label")));
        // The index is zero-based. With the labels "Yes;No;Later", a value of 1 selects "No" at
        // start.
        addPropertyDescriptor(radioButtonCategory(Install4JPropertyDescriptor.create(initiallySelectedIndexPropertyName, getBeanClass(), "Initially selected index", "The zero-based index of the initially selected radio button. If you would like to compute this value at runtime, please set the bound variable to a <tt>java.lang.Integer</tt> value before this screen is shown.")));
        addPropertyDescriptor(radioButtonCategory(Install4JPropertyDescriptor.create(axisTypePropertyName, getBeanClass(), "Axis", "The direction along which the radio buttons will be laid out.")));
        // AxisType is the only enum class passed in, and it is the type behind the Axis property
        // added above.
        BeanInfoUtil.registerEnumProperties(new Class[] {AxisType.class}, this);
    }

    private static final Class radiobuttonsComponentClass = RadiobuttonsComponent.class;
    private static final String radioButtonLabelsPropertyName = "radioButtonLabels";
    private static final String initiallySelectedIndexPropertyName = "initiallySelectedIndex";
    /**
     * Unlike the other property names in this class, this one is public, so code outside the class
     * can refer to the axis property.
     */
    public static final String axisTypePropertyName = "axisType";

    private Install4JPropertyDescriptor radioButtonCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Radio buttons");
        return pd;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The variable is validated before the labels, so a variable problem is reported first.
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(radioButtonLabelsPropertyName, bean);
    }
}
