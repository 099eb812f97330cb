/*
 * Registers the action that shuts down the calling launcher, with a wait flag and a timeout in
 * seconds. The class implements no validator, so neither property is checked when a bean is
 * edited.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.actions.update.ShutdownCallingLauncherAction;

public class ShutdownCallingLauncherActionBeanInfo extends ActionBeanInfo {
    public ShutdownCallingLauncherActionBeanInfo() {
        super("Shut down calling launcher", "Shut down the launcher that called this application if it was started with the <tt>com.install4j.api.launcher.ApplicationLauncher</tt> API.", "Update", true, false, null, ShutdownCallingLauncherAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(waitProperty, getBeanClass(), "Wait", "If selected the action will wait for the calling launcher to exit."));
        // The help text states that a timeout of 0 means no timeout.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(timeoutProperty, getBeanClass(), "Timeout", "The timeout in seconds this action will wait if the 'Wait' property is true. If set to 0 there will be no timeout."));

    }

    private static final String waitProperty = "wait";
    private static final String timeoutProperty = "timeout";
}
