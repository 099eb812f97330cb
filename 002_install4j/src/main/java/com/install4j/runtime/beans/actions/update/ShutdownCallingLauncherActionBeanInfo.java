/*
 * Describes an action that shuts down the launcher which started the current application through
 * the ApplicationLauncher API, with an optional wait and a timeout in seconds. It has no
 * validator, so every combination of the two properties is accepted.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class ShutdownCallingLauncherActionBeanInfo extends SystemActionBeanInfo {
  private static final String PROPERTY_WAIT = "wait";
  private static final String PROPERTY_TIMEOUT = "timeout";

  public ShutdownCallingLauncherActionBeanInfo() {
    super("Shut down calling launcher", "Shut down the launcher that called this application if it was started with the <tt>com.install4j.api.launcher.ApplicationLauncher</tt> API.", "Update", true, false, null, ShutdownCallingLauncherAction.class);
    // No elevation by default, because the action only signals another process of the same
    // application.
    setDefaultActionElevationType(ActionElevationType.NONE, true);

    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_WAIT, getBeanClass(), "Wait", "If selected the action will wait for the calling launcher to exit."));
    // By its help text, the timeout only applies when the wait property is selected, and a value
    // of 0 means no timeout.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TIMEOUT, getBeanClass(), "Timeout in s", "The timeout in seconds this action will wait if the 'Wait' property is true. If set to 0 there will be no timeout."));
  }

}
