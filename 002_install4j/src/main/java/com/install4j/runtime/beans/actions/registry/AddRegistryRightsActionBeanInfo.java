/*
 * Describes the action that changes access rights on a registry key. The constructor adds the
 * registry root and key name descriptors, then the rights properties from the Windows rights base
 * class. validateBean chains to the inherited validation and then requires both key properties to
 * be non-empty. This class does not call checkKeyName, so it does not reject a leading backslash
 * itself.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractAddWindowsRightsActionBeanInfo;

@BeanInfo
public class AddRegistryRightsActionBeanInfo extends AbstractAddWindowsRightsActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_REGISTRY_ROOT = "registryRoot";
    private static final String PROPERTY_KEY_NAME = "keyName";

    public AddRegistryRightsActionBeanInfo() {
        super("Change access rights for a key in the Windows registry",
                "Changes access rights for a key in the Windows registry." +
                "<p>If a helper process with elevated privileges has been created by the \"Request privileges\" " +
                "action, this action is pushed to the helper process. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "Windows registry",
                AddRegistryRightsAction.class);
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_REGISTRY_ROOT, getBeanClass(), "Registry root", "The Windows registry root where the key is located.")
        );
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY_NAME, getBeanClass(), "Key name", "The name of the registry key without a leading backslash.")
        );
        // Called after the two key descriptors, so the rights properties are added after the key
        // location.
        addRightsProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The inherited validation runs first; any exception it throws ends validation before the
        // registry checks below.
        super.validateBean(bean);
        // Only emptiness is checked for these two properties; the key name's format is not tested
        // here.
        checkNotEmpty(PROPERTY_REGISTRY_ROOT, bean);
        checkNotEmpty(PROPERTY_KEY_NAME, bean);
    }
}
