/*
 * Describes the require-installer-privileges action. The constructor hands the name, description,
 * category and RequireInstallerPrivilegesAction class to SystemActionBeanInfo and adds a single
 * general failure checkbox. It then targets the "#startup" screen for both uninstaller and
 * installer and records LoadResponseFileAction as the associated startup action.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class RequireInstallerPrivilegesActionBeanInfo extends SystemActionBeanInfo {

    public RequireInstallerPrivilegesActionBeanInfo() {
        super("Require installer privileges",
                "Require the same privileges as the ones that were obtained during the installation. On Windows Vista and higher and on macOS, the uninstaller or custom installer application" +
                        " will be restarted with the requested privileges if necessary. This action only has an effect if a \"Load response file\" action is executed previously." +
                        "<p>Please see the help topic on \"Elevation Of Privileges\" for a detailed discussion of this action.</p>",
                "Miscellaneous", true, false, null, RequireInstallerPrivilegesAction.class);

        setDefaultActionElevationType(ActionElevationType.NONE, true);

        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create("failIfNotObtained", getBeanClass(), "Show failure if required privileges cannot be obtained", "If set and the privileges that were obtained in the" +
                " installer could not be obtained by this action, a failure message will be shown and the installer application will be canceled.")));
        // Both targets use the same "#startup" screen key, so the uninstaller and the installer
        // place the action the same way.
        setUninstallerTargetScreen("#startup");
        setInstallerTargetScreen("#startup");
        // The startup action is passed by class name, as in the request-privileges bean info. The
        // description above states that this action only has an effect after a "Load response
        // file" action has run.
        setAssociatedStartupAction(LoadResponseFileAction.class.getName());
    }
}
