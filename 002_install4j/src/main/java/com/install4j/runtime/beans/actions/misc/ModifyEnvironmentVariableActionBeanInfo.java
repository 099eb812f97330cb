/*
 * Describes the Windows action that sets, appends to, prepends to or removes an environment
 * variable, with elevation defaulting to ELEVATE. The Value field is hidden when the type is
 * REMOVE. The "only if not modified" option is nested under "revert on uninstallation". Validation
 * requires the variable name only.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class ModifyEnvironmentVariableActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_TYPE   = "type";
    private static final String PROPERTY_VARIABLE_NAME   = "variableName";
    private static final String PROPERTY_VALUE  = "value";
    private static final String PROPERTY_USER_SPECIFIC = "userSpecific";
    private static final String PROPERTY_REVERT_ON_UNINSTALLATION  = "revertOnUninstallation";
    private static final String PROPERTY_REVERT_ONLY_IF_NOT_MODIFIED = "revertOnlyIfNotModified";

    public ModifyEnvironmentVariableActionBeanInfo() {
        // Category "Miscellaneous", multiple instances supported, installed files not required and
        // no sort key.
        super("Modify an environment variable on Windows", "Sets, appends to, prepends to or removes an environment variable on Windows. This action can be automatically reverted by the 'Uninstall files' action.", "Miscellaneous", true, false, null, ModifyEnvironmentVariableAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TYPE, getBeanClass(),
                "Modification type",
                "Modification type"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(),
                "Variable name",
                "The name of the variable that should be modified."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VALUE, getBeanClass(),
                "Value",
                "The value to be set, appended or prepended.").setVisibilityDiscriminator((bean, oldValue) -> ((ModifyEnvironmentVariableAction)bean).getType() != ModifyStringType.REMOVE));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_USER_SPECIFIC, getBeanClass(),
                "User specific",
                "If the variable is user-specific or system-wide."));

        // The revert option is wrapped by CategoryUtil.categoryUninstallation before it is added.
        addPropertyDescriptor(CategoryUtil.categoryUninstallation(Install4JPropertyDescriptor.create(PROPERTY_REVERT_ON_UNINSTALLATION, getBeanClass(),
                "Revert on uninstallation",
                "Revert the change automatically on uninstallation if this action is used for an installer.")));

        Install4JPropertyDescriptor onlyIfNotModified = Install4JPropertyDescriptor.create(PROPERTY_REVERT_ONLY_IF_NOT_MODIFIED, getBeanClass(),
                "Only if not modified",
                "Revert the change only if the environment variable hss not been modified in the meantime. This is mainly useful for the 'set' modification type.");

        // The parent is set before the descriptor is added, so it is registered already nested
        // under the revert option.
        onlyIfNotModified.setParentProperty(PROPERTY_REVERT_ON_UNINSTALLATION);
        addPropertyDescriptor(onlyIfNotModified);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The value is not checked because it can legitimately be empty, for example when the type
        // is REMOVE.
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
