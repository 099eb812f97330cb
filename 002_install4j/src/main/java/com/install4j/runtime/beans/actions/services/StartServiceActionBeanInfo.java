/*
 * Configures the start-service action. It reuses the shared launcher, executable and name settings
 * with the verb "started". It adds one general flag that limits starting to services installed as
 * auto start.
 */
package com.install4j.runtime.beans.actions.services;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class StartServiceActionBeanInfo extends AbstractControlServiceActionBeanInfo {

    /**
     * The flag's value comes from a setting of the install-a-service action, as its help text
     * explains.
     */
    private static final String PROPERTY_AUTOSTART_ONLY = "autostartOnly";

    public StartServiceActionBeanInfo() {
        super("Start a service", "Starts a service by executing the service " +
                        "launcher with the appropriate arguments." + "<p>If a helper process with elevated privileges has been created by the \"Request privileges\" action, this action is pushed to the helper process. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "started", StartServiceAction.class);

        // Placed in the general category next to the inherited launcher property.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_AUTOSTART_ONLY, getBeanClass(), "For \"Auto start installations\" only",
                "If selected, the service will only be started when it is installed as an \"Auto start\" service on Windows and macOS. This is a property on the \"Install a service\" action.")));
    }
}
