/*
 * Configures the stop-service action. It reuses the shared launcher, executable and name settings
 * with the verb "stopped". It adds one Windows-only wait time for the service shutdown.
 */
package com.install4j.runtime.beans.actions.services;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class StopServiceActionBeanInfo extends AbstractControlServiceActionBeanInfo {

    private static final String PROPERTY_WINDOWS_STOP_MINIMUM_WAIT_TIME = "windowsStopMinimumWaitTime";

    public StopServiceActionBeanInfo() {
        super("Stop a service", "Stops a service by executing the service " +
                        "launcher with the appropriate arguments." +
                        "<p>If a helper process with elevated privileges has been created by the \"Request privileges\" action, this action is pushed to the helper process. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "stopped", StopServiceAction.class);

        // Unlike the other descriptors, this one is created against StopServiceAction.class rather
        // than getBeanClass(). It goes into the Windows category, and its value is in
        // milliseconds.
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_WINDOWS_STOP_MINIMUM_WAIT_TIME, StopServiceAction.class, "Minimum wait time in ms", "Minimum time the action waits for the service to shut down in milliseconds.")));
    }
}
