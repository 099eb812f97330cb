/*
 * Describes the action that registers an installed executable to start when the user logs in. The
 * constructor adds four properties. The executable accepts files or directories, the entry name
 * and the all-users switch are both wrapped by PropertyDescriptorHelper.windowsOnly, and the hide
 * flag is wrapped by macOsOnly. Validation requires both the executable and the entry name to be
 * non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.desktop.AddStartupItemAction;

public class AddStartupItemActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String EXECUTABLE_PROPERTY = "executable";
    private static final String NAME_PROPERTY = "name";
    private static final String ALL_USERS_PROPERTY = "allUsers";
    private static final String HIDE_PROPERTY = "hide";

    public AddStartupItemActionBeanInfo() {
        // The two true arguments fill guiControl and unattendedControl and null fills version, in
        // the same order as the constructor signature that the abstract bean infos forward.
        super("Add a startup executable on Windows and OS X",
                "Add an installed executable to the startup folder on Windows or to the login items on OS X " +
                        "so that it will be started automatically when the user logs in. " +
                        "This action will be automatically reverted by the 'Uninstall files' action.",
                ActionCategories.DESKTOP_INTEGRATION_CATEGORY,
                true, true, null, AddStartupItemAction.class);
        // Uses FILES_AND_DIRECTORIES rather than FILES_ONLY, so a directory can also be chosen as
        // the startup executable.
        addPropertyDescriptor(FilePropertyDescriptor.create(
                EXECUTABLE_PROPERTY,
                getBeanClass(),
                "Startup executable",
                "The executable that should be started when the user logs in",
                FileSelectionMode.FILES_AND_DIRECTORIES));
        addPropertyDescriptor(PropertyDescriptorHelper.windowsOnly(Install4JPropertyDescriptor.create(
                NAME_PROPERTY,
                getBeanClass(),
                "Entry name",
                "The name of the entry in the startup folder"
        )));
        addPropertyDescriptor(PropertyDescriptorHelper.windowsOnly(Install4JPropertyDescriptor.create(
                ALL_USERS_PROPERTY,
                getBeanClass(),
                "Create for all users",
                "If the startup item should be created for all users. If unselected, the link will be created for the current user only."
        )));
        // The only property wrapped by macOsOnly. The two properties before it are the
        // Windows-only ones.
        addPropertyDescriptor(PropertyDescriptorHelper.macOsOnly(Install4JPropertyDescriptor.create(
                HIDE_PROPERTY,
                getBeanClass(),
                "Set the hide flag",
                "If the hide flag should be set for the login item."
        )));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The executable is checked before the name. If the executable check throws, the name is
        // not checked.
        checkNotEmpty(EXECUTABLE_PROPERTY, bean);
        checkNotEmpty(NAME_PROPERTY, bean);
    }
}
