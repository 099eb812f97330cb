/*
 * Spinner bean info for enumerated string items. The constructor adds the item list and the
 * zero-based initial index to the spinner category. getValueClass reports String as the value type
 * to the spinner superclass.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.ListSpinnerComponent;

public class ListSpinnerComponentBeanInfo extends SpinnerComponentBeanInfo {
    public ListSpinnerComponentBeanInfo() {
        super("Spinner of enumerated values", "A spinner with enumerated values with an optional leading label. The user input is saved to a variable.", "Sliders and spinners", null, listSpinnerComponentClass);
        // The description joins a fixed sentence with the item-format text that
        // BeanInfoUtil.describeItems builds.
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(listEntriesPropertyName, getBeanClass(), "List entries", "The items in the spinner." + BeanInfoUtil.describeItems("list items"), "item")));
        // The index counts from zero, so 0 selects the first list entry and 2 the third.
        addPropertyDescriptor(categorizeSpinner(Install4JPropertyDescriptor.create(initiallySelectedIndexPropertyName, getBeanClass(), "Initially selected index", "The zero-based index of the initially selected item in the spinner.")));
    }

    private static final Class listSpinnerComponentClass = ListSpinnerComponent.class;
    private static final String initiallySelectedIndexPropertyName = "initiallySelectedIndex";
    private static final String listEntriesPropertyName = "listEntries";

    @Override
    protected Class getValueClass() {
        return String.class;
    }

}
