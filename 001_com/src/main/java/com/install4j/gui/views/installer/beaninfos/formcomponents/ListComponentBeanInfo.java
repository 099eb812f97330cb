/*
 * Registers the list form component. The list-specific properties (visible rows, vertical fill,
 * scrollable, multi-selection) are added after those the list superclass constructor sets up. The
 * overrides supply the component name, the variable description and the value type that the
 * inherited list setup asks for.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.ListComponent;

public class ListComponentBeanInfo extends AbstractListComponentBeanInfo {

    public ListComponentBeanInfo() {
        super("List", "A list with an optional leading label. The user selection (the selected indices) is saved to a variable.", "Option selectors", null, listComponentClass);
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(visibleRowsPropertyName, getBeanClass(), "Visible rows", "If the list is scrollable, this property determines the height of the list.")));
        // Placing this call here puts the fill-vertical descriptor between visible rows and
        // scrollable. It is labelled with the name from getComponentName.
        FormComponentUtil.addFillVerticalDescriptor(this, getComponentName());
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(scrollablePropertyName, getBeanClass(), "Scrollable", "If set, the list will be wrapped in a scroll pane.")));
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(multiSelectionPropertyName, getBeanClass(), "Multi-selection", "If set, the user can select multiple entries at the same time.")));
    }

    private static final Class listComponentClass = ListComponent.class;
    private static final String visibleRowsPropertyName = "visibleRows";
    private static final String scrollablePropertyName = "scrollable";
    private static final String multiSelectionPropertyName = "multiSelection";

    @Override
    protected String getComponentName() {
        return "List";
    }

    @Override
    protected String getVariableDescription() {
        return "If multiple items can be selected, the variable value will be an <tt>int[]</tt> array with the selected indices, otherwise the variable value will be the index of the selected item as a <tt>java.lang.Integer</tt>";
    }

    /**
     * No single class fits here. As getVariableDescription states, the stored value is an int[]
     * with multi-selection and an Integer without it, so null is returned instead of one type.
     */
    @Override
    protected Class getValueType() {
        return null;
    }
}
