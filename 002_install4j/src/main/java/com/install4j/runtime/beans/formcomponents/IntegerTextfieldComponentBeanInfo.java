/*
 * Configures the integer-formatted text field on top of the formatted text field base. It adds
 * minimum digits, maximum digits and grouping properties in the format category, then the
 * allows-invalid option, and it declares Long as the value type of the bound variable.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class IntegerTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {
    private static final Class<IntegerTextfieldComponent> BEAN_CLASS = IntegerTextfieldComponent.class;
    private static final String PROPERTY_MINIMUM_DIGITS = "minimumDigits";
    private static final String PROPERTY_MAXIMUM_DIGITS = "maximumDigits";
    private static final String PROPERTY_USE_GROUPING = "useGrouping";

    public IntegerTextfieldComponentBeanInfo() {
        super("Text field with integer format", "A text field with an optional leading label and an integer format. The user input is saved to a variable with type <tt>java.lang.Long</tt>.", null, BEAN_CLASS);

        // Each format descriptor is wrapped in the inherited categoryFormat before it is added.
        // According to the help text, a maximum of zero means no digit limit.
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_MINIMUM_DIGITS, getBeanClass(), "Minimum number of digits", "The minimum number of digits that are acceptable for user input.")));
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_MAXIMUM_DIGITS, getBeanClass(), "Maximum number of digits", "The maximum number of digits that are acceptable for user input. If zero, there is no limit.")));
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_USE_GROUPING, getBeanClass(), "Use grouping separator", "If set, a locale-dependent grouping separator is displayed.")));
        addAllowsInvalidProperty();
    }

    /**
     * Long matches the java.lang.Long variable type promised in the description, so the base class
     * and the documentation state the same type.
     */
    @Override
    protected Class getVariableValueClass() {
        return Long.class;
    }

}
