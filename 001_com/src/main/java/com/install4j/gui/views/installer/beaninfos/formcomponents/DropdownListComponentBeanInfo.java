/*
 * Describes the drop-down list form component on top of the shared list base, in the "Option
 * selectors" category. Its overrides supply the component name, a variable description and Integer
 * as the value type, because the stored value is the selected index.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.runtime.beans.formcomponents.DropdownListComponent;

public class DropdownListComponentBeanInfo extends AbstractListComponentBeanInfo {

    private static final Class beanClass = DropdownListComponent.class;

    public DropdownListComponentBeanInfo() {
        super("Drop-down list", "A drop-down list with an optional leading label. " +
                "The user selection (the selected index as a <tt>java.lang.Integer</tt>) is saved to a variable.",
                "Option selectors", null, beanClass);
    }

    @Override
    protected String getComponentName() {
        return "Drop-down list";
    }

    @Override
    protected String getVariableDescription() {
        return "The variable value will be the index of the selected item.";
    }

    /**
     * The variable holds the index of the selected item, not the item text, so Integer is
     * reported.
     */
    @Override
    protected Class getValueType() {
        return Integer.class;
    }
}
