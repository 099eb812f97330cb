/*
 * Describes the "Set messages" control action as two flag-and-message pairs. Each message
 * descriptor is tied to its flag as parent property: the status message under useStatus and the
 * detail message under useDetail. Only the two flags pass through
 * PropertyDescriptorHelper.applyDefaults, and no validation is declared.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.control.SetMessageAction;

public class SetMessageActionBeanInfo extends ActionBeanInfo {
    private static final String STATUS_MESSAGE = "statusMessage";
    private static final String DETAIL_MESSAGE = "detailMessage";
    private static final String USE_STATUS = "useStatus";
    private static final String USE_DETAIL = "useDetail";

    public SetMessageActionBeanInfo() {
        super("Set messages", "Sets the messages in the progress interface.", "Control", true, false, null, SetMessageAction.class);

        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(Install4JPropertyDescriptor.create(USE_STATUS, getBeanClass(), "Use status",
                "If the status message should be set.")));

        // The descriptor is built in a local variable so that setParentProperty can be called
        // before it is registered. The same variable d is then reused for the detail message.
        Install4JPropertyDescriptor d = Install4JPropertyDescriptor.create(STATUS_MESSAGE, getBeanClass(), "Status message", "The status message.");
        d.setParentProperty(USE_STATUS);
        addPropertyDescriptor(d);

        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(Install4JPropertyDescriptor.create(USE_DETAIL, getBeanClass(), "Use detail",
                "If the detail message should be set.")));

        d = Install4JPropertyDescriptor.create(DETAIL_MESSAGE, getBeanClass(), "Detail message", "The detail message.");
        d.setParentProperty(USE_DETAIL);
        addPropertyDescriptor(d);
    }

}
