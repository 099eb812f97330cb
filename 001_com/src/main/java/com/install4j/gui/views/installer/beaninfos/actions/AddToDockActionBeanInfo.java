/*
 * Describes the action that adds an installed executable to the dock. Besides the single
 * executable property, which accepts files or directories and must be non-empty, the constructor
 * attaches an associated confirmation. Its text is an i18n reference, its second argument is null,
 * and its third argument is the expression Util.isMacOS().
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.desktop.AddToDockAction;

public class AddToDockActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String EXECUTABLE_PROPERTY = "executable";

    public AddToDockActionBeanInfo() {
        super("Add an executable to the dock",
                "Add an installed executable to the dock on OS X. " +
                        "This action will be automatically reverted by the 'Uninstall files' action.",
                ActionCategories.DESKTOP_INTEGRATION_CATEGORY,
                true, true, null, AddToDockAction.class);
        // Called before the property is added. The third argument is passed as expression text,
        // not as a Java call made here.
        setAssociatedConfirmation("${i18n:AddToDock}", null, "Util.isMacOS()");
        addPropertyDescriptor(FilePropertyDescriptor.create(
                EXECUTABLE_PROPERTY,
                getBeanClass(),
                "Executable",
                "The executable that should be added to the dock.",
                FileSelectionMode.FILES_AND_DIRECTORIES));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(EXECUTABLE_PROPERTY, bean);
    }
}
