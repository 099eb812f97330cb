/*
 * Supplies the shared setup for actions that edit a launcher's VM options: default elevation to
 * ELEVATE plus a required launcher property. The constructor calls the abstract
 * getLauncherDescription to build the launcher descriptor. That call happens before any subclass
 * field initializers or constructor body run, so implementations must not depend on instance
 * fields. Subclasses extend validateBean by calling this version first and then checking their own
 * properties.
 */
package com.install4j.runtime.beans.actions.misc;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public abstract class AbstractModifyVmOptionsActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_LAUNCHER_ID = "launcherId";

    protected AbstractModifyVmOptionsActionBeanInfo(String displayName, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends AbstractModifyVmOptionsAction> actionClass) {
        super(displayName, description, category, multipleInstancesSupported, installedFilesRequired, sortKey, actionClass);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);

        // The help text comes from the subclass hook, so each concrete action words the launcher
        // description for its own purpose.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LAUNCHER_ID, getBeanClass(), "Launcher", getLauncherDescription(), "launcher"));
    }

    protected abstract String getLauncherDescription();

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the launcher is required here; subclass checks are added on top.
        checkNotEmpty(PROPERTY_LAUNCHER_ID, bean);
    }
}
