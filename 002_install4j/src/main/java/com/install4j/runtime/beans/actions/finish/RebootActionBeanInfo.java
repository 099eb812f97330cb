/*
 * Describes the reboot action and places it on the installer's Finish screen and the uninstaller's
 * success screen. It has a single askUser property and does not override validateBean. The
 * elevation default is NONE, set through the overload with an extra true flag, which the show-file
 * and show-URL actions also use.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.screens.FinishedScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;

@BeanInfo
public class RebootActionBeanInfo extends SystemActionBeanInfo {

    private static final String PROPERTY_ASK_USER = "askUser";

    public RebootActionBeanInfo() {
        super("Reboot computer", "Reboot the computer on Windows and macOS. This action will trigger a reboot that takes place at" +
                " the end of installation or uninstallation. By default, the user will be asked whether to reboot or not.",
                "Final options", true, false, null, RebootAction.class);
        setDefaultActionElevationType(ActionElevationType.NONE, true);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ASK_USER, getBeanClass(), "Ask user", "Ask the user whether the reboot should be performed or not."));

        setInstallerTargetScreen(FinishedScreen.class.getName());
        setUninstallerTargetScreen(UninstallSuccessScreen.class.getName());
    }
}
