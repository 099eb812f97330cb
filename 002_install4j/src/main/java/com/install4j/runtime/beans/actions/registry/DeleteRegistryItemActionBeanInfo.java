/*
 * Describes the action that deletes a registry key or one of its values. The constructor passes
 * the registry category with multiple instances supported and no installed files required, then
 * adds descriptors for the root, key name, value name and only-if-empty flag. validateBean
 * requires a root and a key name that passes checkKeyName. The value name is left unchecked,
 * because per its description an empty value name selects deletion of the key itself.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DeleteRegistryItemActionBeanInfo extends AbstractRegistryActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_REGISTRY_ROOT = "registryRoot";
    private static final String PROPERTY_KEY_NAME = "keyName";
    private static final String PROPERTY_VALUE_NAME = "valueName";
    private static final String PROPERTY_ONLY_IF_EMPTY = "onlyIfEmpty";

    public DeleteRegistryItemActionBeanInfo() {
        // The arguments true and false map to multipleInstancesSupported and
        // installedFilesRequired in the base constructor.
        super("Delete a key or value in the Windows registry", "Delete a key or value in the Windows registry.",
                "Windows registry", true, false, DeleteRegistryItemAction.class);

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_REGISTRY_ROOT, getBeanClass(), "Registry root", "The Windows registry root where the key or value should be deleted.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY_NAME, getBeanClass(), "Key name", "The name of the registry key that should be deleted or contains the value to be deleted without a leading backslash.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VALUE_NAME, getBeanClass(), "Value name", "The name of the registry value that should be deleted. If you leave this empty, the key will be deleted instead.")
        );
        // The flag applies when the key itself is being deleted, that is, when the value name is
        // empty.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_ONLY_IF_EMPTY, getBeanClass(), "Only if empty", "If a key should only be deleted when it contains no sub-keys or values.")
        );
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_REGISTRY_ROOT, bean);
        // checkKeyName also rejects an empty key name, so no separate checkNotEmpty is needed for
        // it.
        checkKeyName(PROPERTY_KEY_NAME, bean);
    }
}
