/*
 * Describes the settings of an action that controls a service, fixed to the "Services" category.
 * The constructor registers a service launcher selector and two child properties, executable and
 * service name. The children are visible only while no launcher is selected. Validation hands all
 * three property names to BeanInfoUtil.validateLauncherSelection.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.support.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.support.PropertyDescriptorHelper;

public class AbstractControlServiceActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String launcherIdProperty = "launcherId";
    private static final String executableProperty = "executable";
    private static final String serviceNameProperty = "serviceName";

    public AbstractControlServiceActionBeanInfo(String name, String displayName, String action, Class beanClass) {
        super(name, displayName, "Services", true, false, null, beanClass);

        // The action word is placed inside the help text, so "started" gives "The service launcher
        // that will be started.".
        addPropertyDescriptor(PropertyDescriptorHelper.asLauncherProperty(Install4JPropertyDescriptor.create(launcherIdProperty, getBeanClass(), "Service", "The service launcher that will be " + action + ".", "serviceLauncher")));
        addPropertyDescriptor(configureLauncherChild(Install4JPropertyDescriptor.create(executableProperty, getBeanClass(), "Executable", "The service executable.")));
        addPropertyDescriptor(configureLauncherChild(Install4JPropertyDescriptor.create(serviceNameProperty, getBeanClass(), "Name", "The name of the service.")));
    }

    private Install4JPropertyDescriptor configureLauncherChild(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setParentProperty(launcherIdProperty);
        propertyDescriptor.setVisibilityDiscriminator(new VisibilityDiscriminator() {
            @Override
            public boolean isVisible(Bean parentBean, Object parentValue) {
                // A null parent value means no launcher is chosen, so the user must then name the
                // executable and the service directly.
                return parentValue == null;
            }
        });
        return propertyDescriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        BeanInfoUtil.validateLauncherSelection(launcherIdProperty, executableProperty, serviceNameProperty, bean, this);
    }
}
