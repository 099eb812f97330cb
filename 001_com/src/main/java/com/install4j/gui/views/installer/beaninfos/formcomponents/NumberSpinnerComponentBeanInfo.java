/*
 * Spinner bean info for integer values. The constructor adds the minimum, maximum, initial value
 * and step size, in that order, and getValueClass reports Integer to the spinner superclass. There
 * is no validate method here, so the inherited behavior applies.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.NumberSpinnerComponent;

public class NumberSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {

    public NumberSpinnerComponentBeanInfo() {
        super("Spinner of integer values", "A spinner with integer values with an optional leading label. The user input is saved to a variable.", "Sliders and spinners", null, numberSpinnerComponentClass);
        // Each of the four descriptors goes through categorizeSpinner, so all of them land in the
        // inherited spinner category.
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(minValuePropertyName, getBeanClass(), "Minimum value", "The minimum value on the left side of the spinner.")));
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(maxValuePropertyName, getBeanClass(), "Maximum value", "The maximum value on the right side of the spinner.")));
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(initialValuePropertyName, getBeanClass(), "Initial value", "The initial value of the spinner.")));
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(stepSizePropertyName, getBeanClass(), "Step size", "The step size for the spinner.")));
    }

    private static final Class numberSpinnerComponentClass = NumberSpinnerComponent.class;
    private static final String minValuePropertyName = "minValue";
    private static final String maxValuePropertyName = "maxValue";
    private static final String initialValuePropertyName = "initialValue";
    private static final String stepSizePropertyName = "stepSize";

    /**
     * This is the only type difference from ListSpinnerComponentBeanInfo, which returns String for
     * the same method.
     */
    @Override
    protected Class getValueClass() {
        return Integer.class;
    }

}
