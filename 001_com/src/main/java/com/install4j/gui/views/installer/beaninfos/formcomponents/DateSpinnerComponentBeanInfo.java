/*
 * Date variant of the spinner component. It adds a date format pattern and an initial value, both
 * through the parent's categorizeSpinner. It also reports Date as its value class.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.DateSpinnerComponent;

import java.util.Date;

public class DateSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {

    private static final Class DATE_SPINNER_CLASS = DateSpinnerComponent.class;

    private static final String INITIAL_VALUE_PROPERTY = "initialValue";
    private static final String DATE_FORMAT_PATTERN_PROPERTY = "dateFormatPattern";

    public DateSpinnerComponentBeanInfo() {
        super("Spinner of dates", "A spinner with date and time values with an optional leading label. " +
                "The user input is saved to a variable.", "Sliders and spinners", null, DATE_SPINNER_CLASS);

        // The pattern is added before the initial value, so it is listed first. Both pass
        // "dateTime" as the trailing argument. An empty pattern falls back to a locale default,
        // per the description.
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(DATE_FORMAT_PATTERN_PROPERTY, getBeanClass(),
                "Date format pattern", "A pattern to format dates for display and input as described in the javadoc of "
                        + "<tt>java.text.SimpleDateFormat</tt>. An example is <tt>yyyy.MM.dd 'at' HH:mm:ss z</tt>. If empty, a " +
                        "locale-dependent default pattern with date and time components will be used.", "dateTime")));

        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(INITIAL_VALUE_PROPERTY, getBeanClass(),
                    "Initial value", "The initial value of the spinner.", "dateTime")));
    }

    /**
     * Overrides the parent's value class with java.util.Date.
     */
    @Override
    protected Class getValueClass() {
        return Date.class;
    }

}
