/*
 * Describes the settings of an action that controls a service, and is shared by the start and stop
 * variants. The constructor registers a service launcher selector, then an executable and a
 * service name placed beneath it, and marks the action as needing full privileges. validateBean
 * checks the three values together. A subclass's verb only fills in the launcher's help text.
 */
package com.install4j.runtime.beans.actions.services;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

public class AbstractControlServiceActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    public static final String PROPERTY_LAUNCHER_ID = "launcherId";
    public static final String PROPERTY_EXECUTABLE = "executable";
    public static final String PROPERTY_SERVICE_NAME = "serviceName";

    public AbstractControlServiceActionBeanInfo(String name, @HtmlText String description, String verb, Class<? extends Action> actionClass) {
        super(name, description, "Services", true, false, null, actionClass);

        // Only the launcher descriptor gets the general category and the extra "serviceLauncher"
        // argument. The executable and name get their placement from reparent instead.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_LAUNCHER_ID, getBeanClass(), "Service", "The service launcher that will be " + verb + ".", "serviceLauncher")));
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_EXECUTABLE, getBeanClass(), "Executable", "The service executable.")));
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_SERVICE_NAME, getBeanClass(), "Name", "The name of the service.")));

        // Every subclass inherits this full-privileges requirement.
        setFullPrivilegesRequired(true);
    }

    /**
     * Makes a descriptor a child of the launcher property. The discriminator receives the bean and
     * a value, and shows the child only while that value is null.
     */
    private Install4JPropertyDescriptor reparent(Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_LAUNCHER_ID);
        descriptor.setVisibilityDiscriminator((bean, o) -> o == null);
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Checks the launcher id together with the executable and name in the shared helper, which
        // decides when a combination is rejected.
        BeanInfoUtil.validateServiceLauncherId(PROPERTY_LAUNCHER_ID, PROPERTY_EXECUTABLE, PROPERTY_SERVICE_NAME, bean, this);
    }
}
