/*
 * Describes a spinner over a fixed list of entries, built on the spinner bean info base. It adds
 * the entries array and the initially selected index to the spinner category, and it declares
 * String as the value type of the bound variable.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ListSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {
    private static final Class<ListSpinnerComponent> BEAN_CLASS = ListSpinnerComponent.class;
    private static final String PROPERTY_INITIALLY_SELECTED_INDEX = "initiallySelectedIndex";
    private static final String PROPERTY_LIST_ENTRIES = "listEntries";

    public ListSpinnerComponentBeanInfo() {
        super("Spinner of enumerated values", "A spinner with enumerated values with an optional leading label. The user input is saved to a variable.", "Sliders and spinners", null, BEAN_CLASS);

        // The help text adds BeanInfoUtil's standard string-array help, and "item" is passed to
        // create as an extra argument.
        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_LIST_ENTRIES, getBeanClass(), "List entries",  "The items in the spinner." + BeanInfoUtil.getStringArrayHelp("list items"), "item")));
        // The index is zero-based, so with entries {"Small", "Medium", "Large"} an index of 1
        // starts on "Medium".
        addPropertyDescriptor(categorySpinner(Install4JPropertyDescriptor.create(PROPERTY_INITIALLY_SELECTED_INDEX, getBeanClass(), "Initially selected index", "The zero-based index of the initially selected item in the spinner.")));
    }

    /**
     * Declares String as the variable value type reported to the spinner base.
     */
    @Override
    protected Class getVariableValueClass() {
        return String.class;
    }
}
