/*
 * Configures the response-file writer that updates an existing file rather than creating one. It
 * adds an "add variables" switch and overrides the base hook so the variable selection mode is
 * nested under that switch.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ModifyResponseFileActionBeanInfo extends AbstractWriteResponseFileActionBeanInfo {

    private static final String PROPERTY_ADD_VARIABLES = "addVariables";

    public ModifyResponseFileActionBeanInfo() {
        super("Modify a response file", "Update all variables in an existing response file. The action does not delete variables in the response file for which no installer variables are defined, but keeps them as they are.<p>This action is useful for updating a response file from a custom installer application, where not all installer variables are available.</p>", ModifyResponseFileAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ADD_VARIABLES, getBeanClass(),
                "Add response file variables",
                "If selected, the specified response file variables are added to the response file. Otherwise, only the existing definitions in the response file are updated with their current values."));
    }

    /**
     * Invoked from the base constructor before this constructor adds the addVariables descriptor.
     * It only needs the static property name, which is already set at that point.
     */
    @Override
    protected Install4JPropertyDescriptor reparentOptionalWrite(Install4JPropertyDescriptor propertyDescriptor) {
        return BeanInfoUtil.reparent(PROPERTY_ADD_VARIABLES, propertyDescriptor);
    }
}
