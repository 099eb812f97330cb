/*
 * Describes the integer spinner form component. It adds the minimum, maximum, initial value and
 * step size properties in the spinner category, and overrides the variable value type to Integer.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class NumberSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {

    /**
     * Passed to the superclass constructor and returned later by getBeanClass() when each
     * descriptor is created.
     */
    private static final Class<NumberSpinnerComponent> BEAN_CLASS = NumberSpinnerComponent.class;

    private static final String PROPERTY_MIN_VALUE = "minValue";
    private static final String PROPERTY_MAX_VALUE = "maxValue";
    private static final String PROPERTY_INITIAL_VALUE = "initialValue";
    private static final String PROPERTY_STEP_SIZE = "stepSize";


    public NumberSpinnerComponentBeanInfo() {
        super("Spinner of integer values", "A spinner with integer values with an optional leading label. The user " +
                "input is saved to a variable.", "Sliders and spinners", null, BEAN_CLASS);

        // categorySpinner comes from SpinnerComponentBeanInfo. All four bounds and step properties
        // share its category.
        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_MIN_VALUE, getBeanClass(), "Minimum value",
                "The minimum value on the left side of the spinner.")));

        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_MAX_VALUE, getBeanClass(), "Maximum value",
                "The maximum value on the right side of the spinner.")));

        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_VALUE, getBeanClass(), "Initial value",
                "The initial value of the spinner.")));

        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_STEP_SIZE, getBeanClass(), "Step size",
                "The step size for the spinner.")));

    }

    /**
     * Overrides the superclass hook so that the spinner's variable is declared with Integer
     * values.
     */
    protected Class getVariableValueClass() {
        return Integer.class;
    }

}
