/*
 * Describes the Uninstall files action: single instance only, elevated by default, with uninstall
 * icons, and bound to the uninstallation screen; it registers no properties.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.FilesBeanUtil;
import com.install4j.runtime.beans.screens.UninstallationScreen;

@BeanInfo
public class UninstallFilesActionBeanInfo extends SystemActionBeanInfo {
    public UninstallFilesActionBeanInfo() {
        // multipleInstancesSupported is false here, unlike the install actions.
        super("Uninstall files", "Uninstall all installed files.<p>If a bundled JRE is present, that JRE will be removed after this action is run. This means that some operations, like launching a process, will not be possible anymore and result in an error. Such actions need to be moved before the \"Uninstall files\".</p>", null, false, false, null, UninstallFilesAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE);
        FilesBeanUtil.addUninstallIcons(this);

        setUninstallerTargetScreen(UninstallationScreen.class.getName());
    }
}
