/*
 * Describes the action that reads a registry value into an installer variable. The constructor
 * adds descriptors for the root, key name, value name, optional default value and target variable.
 * The default value descriptor is linked to the use-default property through
 * BeanInfoUtil.reparent. validateBean requires a root, a key name that passes checkKeyName, and a
 * variable name.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ReadRegistryValueActionBeanInfo extends AbstractRegistryActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_REGISTRY_ROOT = "registryRoot";
    private static final String PROPERTY_KEY_NAME = "keyName";
    private static final String PROPERTY_VALUE_NAME = "valueName";
    private static final String PROPERTY_USE_DEFAULT = "useDefault";
    private static final String PROPERTY_DEFAULT_VALUE = "defaultValue";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";

    public ReadRegistryValueActionBeanInfo() {
        // The description lists several result types (String, Integer, String[], byte[],
        // WinRegistry.ExpandString), because the variable takes whatever type the registry value
        // has.
        super("Read a value from the Windows registry", "Read a value from the Windows registry and save it to an installer variable. " +
                "The type of the value depends on the type in the registry, it will be an instance of one of the following classes: " +
                "<tt>String, Integer, String[], byte[], WinRegistry.ExpandString</tt>.", "Windows registry", true, false, ReadRegistryValueAction.class);

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_REGISTRY_ROOT, getBeanClass(), "Registry root", "The Windows registry root where the key is located.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY_NAME, getBeanClass(), "Key name", "The name of the registry key where the value is located without a leading backslash.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VALUE_NAME, getBeanClass(), "Value name", "The name of the registry value whose string content should be read.")
        );
        // When this is off, a missing registry value makes the action fail and the variable stays
        // unset.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_USE_DEFAULT, getBeanClass(), "Use a default value", "If selected, a default value will be saved to the variable if the key " +
                        "cannot be found in the registry. Otherwise, a missing registry value will result in the failure of the action and the variable will not be set.")
        );
        // BeanInfoUtil.reparent with the use-default property name links the default-value
        // descriptor to the checkbox above.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_USE_DEFAULT,
                        Install4JPropertyDescriptor.create(PROPERTY_DEFAULT_VALUE, getBeanClass(), "Default value", "The default value that will be used if the value cannot be found in the registry.")
                )
        );
        // Unlike the preference read action, no variable value class is set, since the stored type
        // depends on the registry value.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name", "The name of the variable that will be set with the value." +
                        " Enter the variable without the installer prefix and the dollar sign. If the value cannot be found in the registry, the variable value will not be set.",
                        "variableName")
        );
    }

    /**
     * The value name is not validated, so an empty value name passes this check.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_REGISTRY_ROOT, bean);
        // Rejects an empty key name as well as one starting with a backslash, such as "\Software".
        checkKeyName(PROPERTY_KEY_NAME, bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
