/*
 * Describes the startup-item action to the install4j bean framework. The constructor registers the
 * action's name, description, category and implementing class with the superclass, then adds one
 * property descriptor per configurable property of AddStartupItemAction, grouping
 * platform-specific ones through CategoryUtil. validateBean is the only check, and it applies to
 * every bean whatever the target platform.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class AddStartupItemActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    /**
     * Public display name, passed to the superclass constructor as the action's title.
     */
    public static final String NAME = "Add a startup executable";

    /**
     * Property name strings: each is paired with getBeanClass() when descriptors are created, so
     * it has to match a property of AddStartupItemAction. Only the executable and name constants
     * are read again, in validateBean.
     */
    private static final String PROPERTY_EXECUTABLE = "executable";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_ALL_USERS = "allUsers";
    private static final String PROPERTY_HIDE = "hide";

    public AddStartupItemActionBeanInfo() {
        super(NAME,
                "Add an installed executable to the startup folder on Windows, as a launch agent on macOS or as a systemd user service on Linux so " +
                "that it will be started automatically when the user logs in. This action will be automatically reverted by the " +
                "'Uninstall files' action.", "Desktop integration", true, true, null, AddStartupItemAction.class);
        // Sets ELEVATE as the default elevation type for this action.
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_EXECUTABLE, getBeanClass(), "Startup executable", "The executable that should be started when the user logs in", FileSelectionMode.FILES_AND_DIRECTORIES));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("arguments", getBeanClass(), "Arguments", "The arguments passed to the executable." + BeanInfoUtil.ARGUMENTS_NOTICE));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("startImmediately", getBeanClass(), "Start immediately", "If the executable should be started immediately by the action"));

        // The entry name is placed in the Windows category, yet validateBean checks it on every
        // platform because the check there has no platform branch.
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_NAME, getBeanClass(), "Entry name", "The name of the entry in the startup folder")));

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(), "Create for all users", "If the startup item should be created for all users. If unselected, the link will be created for the current user only.")));

        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create(PROPERTY_HIDE, getBeanClass(), "Set the hide flag", "If the hide flag should be set for the login item.")));
        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create("macosIdentifier", getBeanClass(), "macOS identifier", "The optional identifier for the launch agent. If not specified, an identifier will be generated automatically.")));

        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create("requireGraphicalSession", getBeanClass(), "Require graphical session", "If the systemd user service should require a graphical session.")));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Both checks run unconditionally, so a bean with an empty executable or an empty entry
        // name fails validation even when only the macOS or Linux options are in use.
        checkNotEmpty(PROPERTY_EXECUTABLE, bean);
        checkNotEmpty(PROPERTY_NAME, bean);
    }
}
