/*
 * Describes the date text field. Four properties (date type, date style, time style and initial
 * value) go into the format category. An enumeration mapper registered for "defaultEnumContext"
 * turns the int style properties into named choices. The superclass is told there is no initial
 * text, and the variable value class is Date.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.EnumerationMapEntry;
import com.install4j.api.beaninfo.EnumerationMapper;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.text.DateFormat;
import java.util.Date;

@BeanInfo
public class DateTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {

    private static final Class<DateTextfieldComponent> BEAN_CLASS = DateTextfieldComponent.class;

    private static final String PROPERTY_DATE_TYPE = "dateType";
    private static final String PROPERTY_DATE_STYLE = "dateStyle";
    private static final String PROPERTY_TIME_STYLE = "timeStyle";
    private static final String PROPERTY_INITIAL_VALUE = "initialValue";

    public DateTextfieldComponentBeanInfo() {
        super("Text field with date format", "A text field with an optional leading label and a date format. The user input (a <tt>java.util.Date</tt>) is saved to a variable.", null, BEAN_CLASS);

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_DATE_TYPE, getBeanClass(), "Date format", "The date format specifies the components of the date that should be editable. The available options are date, time or date and time.")));
        // The "defaultEnumContext" context ties this property and the time style to the mapper
        // registered further down.
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_DATE_STYLE, getBeanClass(), "Date display style", "The date display style specifies the verbosity of the date component.", "defaultEnumContext")));
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_TIME_STYLE, getBeanClass(), "Time display style", "The time display style specifies the verbosity of the time component.", "defaultEnumContext")));

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_VALUE, getBeanClass(), "Initial value", "The initial date in the text field.", "dateTime")));
        // Registered per instance with this, after the descriptors that reference its context. It
        // applies to int values and maps the names Short, Medium, Long and Full to the matching
        // DateFormat constants.
        BeanInfoUtil.addEnumerationMapper(new EnumerationMapper() {
            @Override
            public Class getEnumerationClass() {
                return int.class;
            }

            @Override
            public EnumerationMapEntry[] getEnumerationMapEntries() {
                return new EnumerationMapEntry[] {
                        new EnumerationMapEntry("Short", DateFormat.SHORT),
                        new EnumerationMapEntry("Medium", DateFormat.MEDIUM),
                        new EnumerationMapEntry("Long", DateFormat.LONG),
                        new EnumerationMapEntry("Full", DateFormat.FULL)
                };
            }

            @Override
            public String getContext() {
                return "defaultEnumContext";
            }
        }, this);
    }

    /**
     * Returns false to the superclass hook. The initial content is configured through the
     * initialValue date property registered above.
     */
    @Override
    protected boolean hasInitialText() {
        return false;
    }

    /**
     * Date, matching the java.util.Date that the text field stores in its variable.
     */
    @Override
    protected Class getVariableValueClass() {
        return Date.class;
    }
}
