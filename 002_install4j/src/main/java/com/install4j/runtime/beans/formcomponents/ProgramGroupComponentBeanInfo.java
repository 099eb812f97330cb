/*
 * Describes the program group selector form component. Its category name is derived from the
 * bean's display name. The constructor adds the variable, initial group, all-users and warning
 * properties plus vertical fill, all in that derived category. validateBean requires a variable
 * name.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.util.DelimitedListParser;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ProgramGroupComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {

    /**
     * Public property names, passed with getBeanClass() to the descriptor factory.
     * PROPERTY_VARIABLE_NAME is also checked in validateBean.
     */
    public static final String PROPERTY_ALL_USERS = "allUsers";
    public static final String PROPERTY_VARIABLE_NAME = "variableName";
    public static final String PROPERTY_INITIAL_PROGRAM_GROUP = "initialProgramGroup";
    public static final String PROPERTY_SHOW_WARNING_IF_EXISTS = "showWarningIfExists";

    public ProgramGroupComponentBeanInfo() {
        super("Program group selector", "A form component that allows the user to select a program group on Microsoft Windows.",
                "Special selectors and displays", null, ProgramGroupComponent.class);

        // The selected group is stored as a String, which setVariableValueClass declares on the
        // descriptor before it is categorised.
        addPropertyDescriptor(category(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name for selection",
                "The name of the variable to which the selected program group is saved when the user advances to the next screen.", "variableName")
                .setVariableValueClass(String.class)));

        addPropertyDescriptor(category(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_PROGRAM_GROUP, getBeanClass(),
                "Initial program group", "The initially selected program group. Can be empty if no program group should be initially selected.")));

        addPropertyDescriptor(category(Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(),
                "Program groups for all users", "If selected, the program groups for all users are shown, otherwise the program groups for the current user are shown.")));

        addPropertyDescriptor(category(Install4JPropertyDescriptor.create(PROPERTY_SHOW_WARNING_IF_EXISTS, getBeanClass(),
                "Show warning if program group exists", "If selected, a warning will be shown if the selected program group already exists.")));

        // Uses the same derived category as the other properties.
        FormComponentUtil.addFillVerticalDescriptor(this, getCategory());
    }

    /**
     * Returns the result of setPropertyCategory directly, relying on that setter returning the
     * descriptor.
     */
    private Install4JPropertyDescriptor category(Install4JPropertyDescriptor propertyDescriptor) {
        return propertyDescriptor.setPropertyCategory(getCategory());
    }

    /**
     * Recomputed from the bean descriptor's display name on every call. It therefore depends on
     * super(...) having already set that name, and works only after the superclass constructor.
     */
    private String getCategory() {
        return DelimitedListParser.toCategoryName(this.getBeanDescriptor().getDisplayName());
    }

    /**
     * Does not call super.validateBean; the only rule is a non-empty variable name.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }

}
