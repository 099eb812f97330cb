/*
 * Describes the integer text field form component on top of the formatted text field base. The
 * constructor adds minimum digits, maximum digits and grouping properties to the "Format"
 * category, then the shared "allow invalid input" option. The variable type is reported as Long.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;

public class IntegerTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {

    private static final Class beanClass = IntegerTextfieldComponent.class;
    private static final String minimumDigitsProperty = "minimumDigits";
    private static final String maximumDigitsProperty = "maximumDigits";
    private static final String useGroupingProperty = "useGrouping";

    public IntegerTextfieldComponentBeanInfo() {
        super("Text field with integer format", "A text field with an optional leading label and an integer format. " +
                "The user input is saved to a variable with type <tt>java.lang.Long</tt>.", null, beanClass);

        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(minimumDigitsProperty,
                getBeanClass(), "Minimum number of digits",
                "The minimum number of digits that are acceptable for user input.")));
        // A value of zero means no upper limit on the number of digits.
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(maximumDigitsProperty,
                getBeanClass(), "Maximum number of digits",
                "The maximum number of digits that are acceptable for user input. If zero, there is no limit.")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(useGroupingProperty,
                getBeanClass(), "Use grouping separator",
                "If set, a locale-dependent grouping separator is displayed.")));
        // Added last, so the option appears after the digit and grouping properties in the format
        // category.
        addAllowsInvalidDescriptor();
    }

    /**
     * Long, matching the variable type stated in the bean description.
     */
    @Override
    protected Class getVariableType() {
        return Long.class;
    }
}
