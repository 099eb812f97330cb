/*
 * Registers the start-service action on top of AbstractControlServiceActionBeanInfo. It passes the
 * display name, the HTML description, the word "started" and the runtime class to that base. It
 * adds one extra property for auto-start installations and marks the action as needing full
 * privileges.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.helpers.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.services.StartServiceAction;

public class StartServiceActionBeanInfo extends AbstractControlServiceActionBeanInfo {


    public StartServiceActionBeanInfo() {
        super("Start a service",
                "Starts a service by executing the service launcher with the appropriate arguments."
                + "<p>If a helper process with elevated privileges has been created by the \"Request privileges\" action, this action is pushed to the helper process." +
                " Please see the help topic on \"Elevation Of Privileges\" for more information.", "started", StartServiceAction.class);

        // This property is added after the base constructor has run, so it comes after whatever
        // descriptors the base registers.
        addPropertyDescriptor(PropertyDescriptorHelper.configure(Install4JPropertyDescriptor.create(autostartOnlyProperty, getBeanClass(), "For \"Auto start installations\" only",
                "If selected, the service will only be started when it is installed as an \"Auto start\" service on Windows and OS X. This is a property on the \"Install a service\" action.")));
        // Full privileges are required here, matching the description's note that the action is
        // pushed to the elevated helper process.
        setFullPrivilegesRequired(true);
    }

    private final static String autostartOnlyProperty = "autostartOnly";
}
