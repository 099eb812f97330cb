/*
 * Extends the spinner bean info for date values. It adds a date format pattern and an initial
 * value, both in the spinner category and both using the "dateTime" context. It reports Date as
 * the variable value class.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import java.util.Date;

@BeanInfo
public class DateSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {
    private static final Class<DateSpinnerComponent> BEAN_CLASS = DateSpinnerComponent.class;

    private static final String PROPERTY_INITIAL_VALUE = "initialValue";
    private static final String PROPERTY_DATE_FORMAT_PATTERN = "dateFormatPattern";

    public DateSpinnerComponentBeanInfo() {
        super("Spinner of dates", "A spinner with date and time values with an optional leading label. The user input is saved to a variable.", "Sliders and spinners", null, BEAN_CLASS);

        // setEmptyMessage is applied to the descriptor returned by categorySpinner, so an empty
        // pattern is shown as "[Default]" in the editor.
        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_DATE_FORMAT_PATTERN, getBeanClass(), "Date format pattern", "A pattern to format dates for display and input as described in the javadoc of <tt>java.text.SimpleDateFormat</tt>. An example is <tt>yyyy.MM.dd 'at' HH:mm:ss z</tt>. If empty, a locale-dependent default pattern with date and time components will be used.", "dateTime")).setEmptyMessage("[Default]"));
        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_VALUE, getBeanClass(), "Initial value", "The initial value of the spinner.", "dateTime")));
    }

    /**
     * Date, so the bound variable holds the chosen date and time.
     */
    @Override
    protected Class getVariableValueClass() {
        return Date.class;
    }
}
