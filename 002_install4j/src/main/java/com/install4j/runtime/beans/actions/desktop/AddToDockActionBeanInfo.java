/*
 * Registers the macOS dock action. The constructor names the action and binds it to
 * AddToDockAction. It attaches a confirmation whose text comes from a localized message key and
 * which carries the condition script Util.isMacOS(). It also declares the single executable
 * property, which validateBean requires to be non-empty.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.installer.frontend.Messages;

@BeanInfo
public class AddToDockActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_EXECUTABLE = "executable";

    public AddToDockActionBeanInfo() {
        super("Add an executable to the dock", "Add an installed executable to the dock on macOS. This action will be automatically reverted " +
                "by the 'Uninstall files' action.", "Desktop integration", true, true, null, AddToDockAction.class);
        // Unlike the other desktop actions in these bean infos, the default elevation type here is
        // NONE.
        setDefaultActionElevationType(ActionElevationType.NONE, true);
        // The key is built by stripping the leading dot from ".AddToDock" and is then wrapped in
        // an ${i18n:...} variable.
        setAssociatedConfirmation("${i18n:" + Messages.keyWithoutLeadingDot(".AddToDock") + "}", null, "Util.isMacOS()");

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_EXECUTABLE, getBeanClass(), "Executable", "The executable that should be added to the dock.", FileSelectionMode.FILES_AND_DIRECTORIES));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_EXECUTABLE, bean);
    }
}
