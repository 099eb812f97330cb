/*
 * Describes the action that loads installer variables from a preference package node. It acts as
 * both initializer and validator: initializeBean presets the package name to the application ID
 * compiler variable, and validateBean rejects an empty package name. A user who clears that
 * default must therefore enter another node.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class LoadInstallerVariablesActionBeanInfo extends AbstractPreferencesActionBeanInfo implements BeanInitializer, BeanValidator {

    private static final String PROPERTY_PACKAGE_NAME = "packageName";
    private static final String PROPERTY_PREFERENCE_READ_TYPE = "preferenceReadType";

    public LoadInstallerVariablesActionBeanInfo() {
        super("Load installer variables from the Java preference store",
                "Load installer variables from the Java preference store that have been previously saved by the \"Save installer variables to the Java preference store\" action.",
                LoadInstallerVariablesAction.class);

        // The description states that the default is the application ID, which matches the value
        // written by initializeBean below.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PACKAGE_NAME, getBeanClass(), "Package name",
                        "The name of the package node in the preference store where the installer variables should be loaded from. By default, this is set to the " +
                        "application ID." + PACKAGE_ESCAPE_NOTICE)
        );

        // Besides current user or all users, the read type can merge both by reading the all-users
        // settings first and then overriding them with the user's.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PREFERENCE_READ_TYPE, getBeanClass(), "Preference root",
                        "If you want to load the installer variables for the current user, all users, or first read the settings for all " +
                        "users and then override with the user-specific settings.")
        );

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_PACKAGE_NAME, bean);
    }

    /**
     * Casts the bean to LoadInstallerVariablesAction, so any other bean type fails with
     * ClassCastException. The unresolved compiler variable string is also used by the save
     * action's initializer, so by default both actions address the same node.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((LoadInstallerVariablesAction)bean).setPackageName("${compiler:sys.applicationId}");
    }
}
