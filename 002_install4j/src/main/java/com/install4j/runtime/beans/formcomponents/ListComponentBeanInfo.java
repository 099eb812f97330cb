/*
 * Describes the list form component. The constructor adds properties for visible rows, vertical
 * fill, scrolling, multi-selection and widget style, and uses getListTypeVerbose as the label text
 * for the shared helpers. The stored variable is either an Integer index or an int[] of indices,
 * depending on multi-selection. So getVariableValueClass returns null, and
 * getAdditionalVariableText describes both types instead.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ListComponentBeanInfo extends AbstractListComponentBeanInfo {
    private final static Class<ListComponent> BEAN_CLASS = ListComponent.class;
    private final static String PROPERTY_VISIBLE_ROWS = "visibleRows";
    private final static String PROPERTY_SCROLLABLE = "scrollable";
    private final static String PROPERTY_MULTI_SELECTION = "multiSelection";

    public ListComponentBeanInfo() {
        super("List", "A list with an optional leading label. The user selection (the selected indices) is saved to a variable.", "Option selectors", null, BEAN_CLASS);

        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_VISIBLE_ROWS, getBeanClass(),
                "Visible rows", "If the list is scrollable, this property determines the height of the list.")));

        // getListTypeVerbose is an overridable method called from the constructor. It returns a
        // constant, so its result does not depend on instance state.
        FormComponentUtil.addFillVerticalDescriptor(this, getListTypeVerbose());

        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_SCROLLABLE, getBeanClass(),
                "Scrollable", "If set, the list will be wrapped in a scroll pane.")));

        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_MULTI_SELECTION, getBeanClass(),
                "Multi-selection", "If set, the user can select multiple entries at the same time.")));

        // Adds the widget style properties under the "List widget style" label after the
        // list-specific options.
        BeanInfoUtil.addWidgetStyleProperties(this, "List widget style", getListTypeVerbose());
    }

    @Override
    protected String getListTypeVerbose() {
        return "List";
    }

    @Override
    protected String getAdditionalVariableText() {
        return "If multiple items can be selected, the variable value will be an <tt>int[]</tt> array with the selected indices, " +
                "otherwise the variable value will be the index of the selected item as a <tt>java.lang.Integer</tt>";
    }

    /**
     * Returns null because the value type is not fixed. With single selection of the third item,
     * the variable holds Integer 2; with the first and third items selected, it holds int[]{0, 2}.
     */
    @Override
    protected Class getVariableValueClass() {
        return null;
    }

}
