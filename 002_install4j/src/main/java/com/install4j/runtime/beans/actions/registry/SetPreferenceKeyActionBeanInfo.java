/*
 * Describes the action that writes one string key-value pair into a preference package node. Per
 * its description, the node is created when needed. The constructor adds descriptors for the
 * package node, key, value and preference root. validateBean requires only the key; the package
 * name and value may be left empty.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SetPreferenceKeyActionBeanInfo extends AbstractPreferencesActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_PACKAGE_NAME = "packageName";
    private static final String PROPERTY_KEY = "key";
    private static final String PROPERTY_VALUE = "value";
    private static final String PROPERTY_PREFERENCE_WRITE_TYPE = "preferenceWriteType";

    public SetPreferenceKeyActionBeanInfo() {
        // The description limits values to strings, which fits the single string Value property.
        super("Set a key in the Java preference store", "Set a key-value pair in the Java preference store. The package node is created if necessary. This is the most convenient way " +
                "to communicate settings to related installers. Only string values can be set.", SetPreferenceKeyAction.class);

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PACKAGE_NAME, getBeanClass(), "Package name", "The name of the package node in the preference store where the key-value pair should be set." + PACKAGE_ESCAPE_NOTICE)
        );

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY, getBeanClass(), "Key", "The key for which a value should be set.")
        );

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VALUE, getBeanClass(), "Value", "The string value that should be set for the key.")
        );

        // Same write-type choice and fallback note as the save-variables action.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PREFERENCE_WRITE_TYPE, getBeanClass(), "Preference root",
                        "If you want to set the key for the current user only or for all users. Due to access rights it can happen that " +
                        "the system preference registry is not writable, in that case a fallback to the user-specific registry can be tried.")
        );
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // A key is the one thing a key-value pair cannot do without; an empty value is allowed and
        // is not validated.
        checkNotEmpty(PROPERTY_KEY, bean);
    }
}
