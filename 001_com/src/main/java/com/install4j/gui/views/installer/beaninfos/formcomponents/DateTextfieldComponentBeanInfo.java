/*
 * Describes the date text field form component to the installer editor. The constructor passes
 * name, description and bean class to the formatted text field base, then adds four properties in
 * the "Format" category. The date and time style descriptors carry the "defaultEnumContext"
 * context, and the same context string is returned by the integer enumeration mapper registered at
 * the end. That mapper pairs the DateFormat style constants with Short, Medium, Long and Full.
 * DateType is registered for the date format property, and the variable type reported to the base
 * is java.util.Date.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.EnumerationMapEntry;
import com.install4j.api.beaninfo.EnumerationMapper;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.DateTextfieldComponent;
import com.install4j.runtime.beans.formcomponents.DateType;

import java.text.DateFormat;
import java.util.Date;

public class DateTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {

    private static final Class beanClass = DateTextfieldComponent.class;
    private static final String dateTypeProperty = "dateType";
    private static final String dateStyleProperty = "dateStyle";
    private static final String timeStyleProperty = "timeStyle";
    private static final String initialValueProperty = "initialValue";

    /**
     * Returns false; the starting value of this component is configured through the initialValue
     * descriptor, which the constructor adds with the "dateTime" context.
     */
    @Override
    protected boolean supportsInitialText() {
        return false;
    }

    public DateTextfieldComponentBeanInfo() {
        // null is passed as the defaultColumns argument of the formatted text field base
        // constructor.
        super("Text field with date format", "A text field with an optional leading label and a date format. " +
                "The user input (a <tt>java.util.Date</tt>) is saved to a variable.", null, beanClass);

        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(dateTypeProperty,
                getBeanClass(), "Date format",
                "The date format specifies the components of the date that should be editable, i.e. date, time or date and time.")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(dateStyleProperty,
                getBeanClass(), "Date display style",
                "The date display style specifies the verbosity of the date component.",
                "defaultEnumContext")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(timeStyleProperty,
                getBeanClass(), "Time display style",
                "The time display style specifies the verbosity of the time component.",
                "defaultEnumContext")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(initialValueProperty, getBeanClass(), "Initial value",
                "The initial date in the text field.",
                "dateTime")));

        // Registers DateType as an enumeration type on this bean info, which is the type offered
        // for the dateType property.
        BeanInfoUtil.registerEnumerationTypes(new Class[]{
                DateType.class
        }, this);

        // The mapper's enumeration class is primitive int and its context equals the one given to
        // the dateStyle and timeStyle descriptors above, so the style values stored for them are
        // the DateFormat constants SHORT, MEDIUM, LONG and FULL.
        BeanInfoUtil.addEnumerationMapper(new EnumerationMapper() {
            public Class getEnumerationClass() {
                return Integer.TYPE;
            }

            public EnumerationMapEntry[] getEnumerationMapEntries() {
                return new EnumerationMapEntry[]{
                        new EnumerationMapEntry("Short", DateFormat.SHORT),
                        new EnumerationMapEntry("Medium", DateFormat.MEDIUM),
                        new EnumerationMapEntry("Long", DateFormat.LONG),
                        new EnumerationMapEntry("Full", DateFormat.FULL),
                };
            }

            public String getContext() {
                return "defaultEnumContext";
            }
        }, this);
    }

    /**
     * The user's input is saved to the variable as a java.util.Date.
     */
    @Override
    protected Class getVariableType() {
        return Date.class;
    }
}
