/*
 * Describes the action that writes a registry value, optionally creating its key. The constructor
 * passes the registry category with multiple instances supported and no installed files required.
 * It then adds descriptors for the root, key name, value name, value and a create-key flag.
 * validateBean requires a root and a key name that passes checkKeyName; the value name and value
 * are not checked.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SetRegistryValueActionBeanInfo extends AbstractRegistryActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_REGISTRY_ROOT = "registryRoot";
    private static final String PROPERTY_KEY_NAME = "keyName";
    private static final String PROPERTY_VALUE_NAME = "valueName";
    private static final String PROPERTY_VALUE = "value";
    private static final String PROPERTY_CREATE_KEY = "createKey";


    public SetRegistryValueActionBeanInfo() {
        // The arguments true and false map to multipleInstancesSupported and
        // installedFilesRequired in the base constructor.
        super("Set a value in the Windows registry", "Set a value in the Windows registry. This action can also create the appropriate key if necessary.", "Windows registry",
                true, false, SetRegistryValueAction.class);
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_REGISTRY_ROOT, getBeanClass(), "Registry root", "The Windows registry root where the key should be created")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY_NAME, getBeanClass(), "Key name", "The name of the registry key that contains the value or that should be created without a leading backslash.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VALUE_NAME, getBeanClass(), "Value name", "The name of the registry value.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VALUE, getBeanClass(), "Value", "The value that should be written into the registry.")
        );
        // Per its description, a missing key is created only when this flag is set.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_CREATE_KEY, getBeanClass(), "Create key", "If set the key will be created if it doesn't exist.")
        );

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_REGISTRY_ROOT, bean);
        // Rejects empty key names and names with a leading backslash, for example "\Software\Foo".
        checkKeyName(PROPERTY_KEY_NAME, bean);
    }

}
