/*
 * Describes the property set of actions that wait for a network connection: a fixed category and
 * flags passed to the superclass, plus a timeout and a progress-bar option that subclasses add
 * through addCommonProperties.
 */
package com.install4j.runtime.beans.actions.net;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public abstract class AbstractWaitForConnectionActionBeanInfo extends SystemActionBeanInfo {
    private static final String PROPERTY_TIMEOUT = "timeout";
    private static final String PROPERTY_INDETERMINATE_PROGRESS = "indeterminateProgress";
    
    protected AbstractWaitForConnectionActionBeanInfo(String displayName, @HtmlText String shortDescription, Class<? extends AbstractWaitForConnectionAction> beanClass) {
        // Every subclass shares the "HTTP and network" category, allows multiple instances, does
        // not require installed files and passes no sort key.
        super(displayName, shortDescription, "HTTP and network", true, false, null, beanClass);
    }

    /**
     * Subclasses call this from their constructor where the properties belong in the order, so an
     * override runs before subclass fields are initialized and must only use static constants.
     */
    protected void addCommonProperties() {
        // This timeout is in seconds, unlike the millisecond connect and read timeouts of the HTTP
        // request actions.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_TIMEOUT,
                getBeanClass(),
                "Timeout",
                "The timeout in seconds. After this timeout, the action will give up waiting for the HTTP port " +
                        "and fail. A timeout of 0 or a negative value means that the action will wait indefinitely for the HTTP port."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_INDETERMINATE_PROGRESS,
                getBeanClass(),
                "Set indeterminate progress",
                "If selected, the progress bar will be set to indeterminate mode while the action is running. " +
                        "Note that this only has an effect if a progress bar is available on the current screen."));
    }

}
