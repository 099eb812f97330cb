/*
 * Describes the action that adds access rights to a Windows registry key. The constructor
 * registers the RegistryRoot enum, adds the registry root and key name properties, and then calls
 * the inherited addRightsProperties, so the rights properties are added after the key location.
 * Validation runs the superclass checks first and then requires both the root and the key name to
 * be non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.registry.AddRegistryRightsAction;

public class AddRegistryRightsActionBeanInfo extends AbstractAddWindowsRightsActionBeanInfo implements BeanValidator {

    private static final String REGISTRY_ROOT_PROPERTY = "registryRoot";
    private static final String KEY_NAME_PROPERTY = "keyName";

    public AddRegistryRightsActionBeanInfo() {
        super("Add access rights for a key in the Windows registry",
                "Add access rights for a key in the Windows registry.<p>" +
                        "If a helper process with elevated privileges has been created by the \"Request privileges\" action, " +
                        "this action is pushed to the helper process. Please see the help topic on \"Elevation Of Privileges\" for more information.",
                ActionCategories.WINDOWS_REGISTRY_CATEGORY,
                AddRegistryRightsAction.class);
        // Registered before the registryRoot descriptor is created, because that property is of
        // type RegistryRoot.
        BeanInfoUtil.registerEnumClasses(new Class[]{RegistryRoot.class}, this);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                REGISTRY_ROOT_PROPERTY,
                getBeanClass(),
                "Registry root",
                "The Windows registry root where the key is located."
        ));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                KEY_NAME_PROPERTY,
                getBeanClass(),
                "Key name",
                "The name of the registry key without a leading backslash."
        ));
        addRightsProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The superclass checks come first, so if one of them throws, the root and key name checks
        // never run.
        super.validateBean(bean);
        // The root is checked before the key name, so an empty root is reported even when the key
        // name is empty as well.
        checkNotEmpty(REGISTRY_ROOT_PROPERTY, bean);
        checkNotEmpty(KEY_NAME_PROPERTY, bean);
    }
}
