/*
 * Describes a drop-down list form component by filling in the hooks of the abstract drop-down bean
 * info. The hooks give its display name, a note that the variable holds the selected index,
 * Integer as the variable type, and one widget style property to leave out.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DropdownListComponentBeanInfo extends AbstractDropdownListComponentBeanInfo {
    private static final Class<DropdownListComponent> BEAN_CLASS = DropdownListComponent.class;

    public DropdownListComponentBeanInfo() {
        super("Drop-down list", "A drop-down list with an optional leading label. The user selection (the selected index as a <tt>java.lang.Integer</tt>) is saved to a variable.", (Class)BEAN_CLASS);
    }

    @Override
    protected String getListTypeVerbose() {
        return "Drop-down list";
    }

    @Override
    protected String getAdditionalVariableText() {
        return "The variable value will be the index of the selected item.";
    }

    @Override
    protected Class getVariableValueClass() {
        // Matches the constructor's description: the stored value is the selected index as
        // java.lang.Integer.
        return Integer.class;
    }

    /**
     * Keeps every widget style property the superclass accepts except editableBackgroundColor; for
     * example, that name yields false whatever the superclass returns.
     */
    @Override
    protected boolean isWidgetStylePropertyIncluded(String propertyName) {
        return super.isWidgetStylePropertyIncluded(propertyName) && !propertyName.equals("editableBackgroundColor");
    }
}
