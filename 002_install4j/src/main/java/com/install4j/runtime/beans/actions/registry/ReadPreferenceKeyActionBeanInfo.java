/*
 * Describes the action that reads one string value from the preference store into an installer
 * variable. The constructor adds descriptors for the package node, key, optional default value,
 * preference root and target variable. The default value descriptor is linked to the use-default
 * property through BeanInfoUtil.reparent. validateBean requires only the key and the variable
 * name; the package name is not checked here.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ReadPreferenceKeyActionBeanInfo extends AbstractPreferencesActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_PACKAGE_NAME = "packageName";
    private static final String PROPERTY_KEY = "key";
    private static final String PROPERTY_USE_DEFAULT = "useDefault";
    private static final String PROPERTY_DEFAULT_VALUE = "defaultValue";
    private static final String PROPERTY_PREFERENCE_READ_TYPE = "preferenceReadType";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";

    public ReadPreferenceKeyActionBeanInfo() {
        super("Read a key from the Java preference store", "Read the value of a key from the Java preference store and save it to an installer variable. " +
                "Only string values can be read.", ReadPreferenceKeyAction.class);

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PACKAGE_NAME, getBeanClass(), "Package name", "The name of the package node in the preference store where the key is located." + PACKAGE_ESCAPE_NOTICE)
        );

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY, getBeanClass(), "Key", "The key whose value should be read.")
        );

        // When this is off, a missing key makes the action fail and leaves the variable unset.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_USE_DEFAULT, getBeanClass(), "Use a default value", "If selected, a default value will be saved to the variable if the key " +
                        "cannot be found in the preference store. Otherwise, a missing key will result in the failure of the action and the variable will not be set.")
        );

        // BeanInfoUtil.reparent with the use-default property name links the default-value
        // descriptor to the checkbox above.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_USE_DEFAULT,
                        Install4JPropertyDescriptor.create(PROPERTY_DEFAULT_VALUE, getBeanClass(), "Default value", "The default value that will be used if the key cannot be found in the preference store.")
                )
        );

        // As in the load action, the read type can combine the all-users and current-user
        // settings, with the user's value taking precedence.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PREFERENCE_READ_TYPE, getBeanClass(), "Preference root",
                        "If you want to read the value of the key for the current user, all users, or first read the settings for all " +
                        "users and then override with the user-specific settings.")
        );

        // Uses the extra "variableName" argument and declares String as the variable's value
        // class, since only string values can be read.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name", "The name of the variable that will be set with the string value." +
                        " Enter the variable without the installer prefix and the dollar sign. If the key cannot be found in the preference store, the variable value will not be set.",
                        "variableName").setVariableValueClass(String.class)
        );

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Without a key there is nothing to look up, and without a variable name the result has
        // nowhere to go. The package name is left unvalidated.
        checkNotEmpty(PROPERTY_KEY, bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
