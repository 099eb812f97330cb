/*
 * Registers the uninstall-files action, which has no properties and no category. It is set up
 * through ProgressScreenHelper and targets the uninstallation screen of the uninstaller.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.gui.views.installer.beaninfos.helpers.ProgressScreenHelper;
import com.install4j.runtime.beans.actions.UninstallFilesAction;
import com.install4j.runtime.beans.screens.UninstallationScreen;

public class UninstallFilesActionBeanInfo extends ActionBeanInfo {

    public UninstallFilesActionBeanInfo() {
        super("Uninstall files", "Uninstall all installed files.", null, false, false, null, UninstallFilesAction.class);
        // The helper is handed this instance only after super has run, so it works on an object
        // whose bean class is already set.
        ProgressScreenHelper.initBeanInfo(this);
        setUninstallerTargetScreen(UninstallationScreen.class.getName());
    }
}
