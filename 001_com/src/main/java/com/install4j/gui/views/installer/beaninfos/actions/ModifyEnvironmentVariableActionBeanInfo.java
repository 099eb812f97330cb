/*
 * Describes the Windows environment variable action with these properties: a modification type
 * from ModifyStringType, the variable name and value, a user-specific flag and two revert options.
 * The revert-on-uninstallation option is marked installer-only, and "Only if not modified" is
 * attached to it as a child through setParentProperty. The validator requires only a variable
 * name, so an empty value passes.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.misc.ModifyEnvironmentVariableAction;
import com.install4j.runtime.beans.actions.misc.ModifyStringType;

public class ModifyEnvironmentVariableActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String typeProperty = "type";
    private static final String variableNameProperty = "variableName";
    private static final String valueProperty = "value";
    private static final String userSpecificProperty = "userSpecific";
    private static final String revertOnUninstallationProperty = "revertOnUninstallation";
    private static final String revertOnlyIfNotModifiedProperty = "revertOnlyIfNotModified";

    public ModifyEnvironmentVariableActionBeanInfo() {
        super("Modify an environment variable on Windows",
                "Sets, appends to, or prepends to an environment variable on Windows. This action can be automatically reverted by the 'Uninstall files' action.",
                "Miscellaneous", true, false, null, ModifyEnvironmentVariableAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(typeProperty, getBeanClass(), "Modification type",
                "Modification type"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Variable name",
                "The name of the variable that should be modified."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(valueProperty, getBeanClass(), "Value",
                "The value to be set, appended or prepended."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(userSpecificProperty, getBeanClass(), "User specific",
                "If the variable is user specific or system wide. This has no effect on Windows 9x."));

        // The installer-only marker is applied before registration, and the descriptor it returns
        // is the one added.
        addPropertyDescriptor(PropertyDescriptorHelper.markInstallerOnly(Install4JPropertyDescriptor.create(revertOnUninstallationProperty, getBeanClass(), "Revert on uninstallation",
                "Revert the change automatically on uninstallation if this action is used for an installer. This has no effect on Windows 9x.")));

        // Unlike the other descriptors, this one is kept in a local variable so its parent
        // property can be set before it is registered.
        Install4JPropertyDescriptor pd = Install4JPropertyDescriptor.create(revertOnlyIfNotModifiedProperty, getBeanClass(), "Only if not modified",
                "Revert the change only if the environment variable hss not been modified in the mean time. This is mainly useful for the 'set' modification type.");
        // The parent is referenced through the same constant used to create the revert property,
        // so both stay in step if that name changes.
        pd.setParentProperty(revertOnUninstallationProperty);

        addPropertyDescriptor(pd);
        
        // Registers the same ModifyStringType enum that the classpath modification bean info uses
        // for its type property.
        BeanInfoUtil.registerEnumTypes(new Class[] {
                ModifyStringType.class
        }, this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(variableNameProperty, bean);
    }
}
