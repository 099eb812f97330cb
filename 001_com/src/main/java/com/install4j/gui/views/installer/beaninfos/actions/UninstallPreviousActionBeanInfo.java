/*
 * Registers the uninstall-previous action with three properties and registers ExecutionType for
 * the execution-account property. It borrows the progress-screen icons and targets the
 * installation screen. As a SequenceValidator it answers two questions about placement in a
 * sequence: getInsertIndex gives where a new bean goes, and isBarrier reports which existing beans
 * count as barriers.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.helpers.ProgressScreenHelper;
import com.install4j.runtime.beans.actions.InstallFilesAction;
import com.install4j.runtime.beans.actions.UninstallPreviousAction;
import com.install4j.runtime.beans.actions.misc.ExecutionType;
import com.install4j.runtime.beans.screens.InstallationScreen;

import java.util.List;

public class UninstallPreviousActionBeanInfo extends ActionBeanInfo implements SequenceValidator {
    public UninstallPreviousActionBeanInfo() {
        super("Uninstall previous installation", "Uninstalls the previous installation of this application in the selected installation directory.", null, true, false, null, UninstallPreviousAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(installationDirectoryProperty, getBeanClass(),
                "Installation directory", "The installation directory for which the uninstaller should be run. Leave empty for the current installation directory."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(onlyIfSameApplicationIdProperty, getBeanClass(),
                "Only if the same application ID is found", "If selected, the action will only be performed if the application ID found in the installation directory is the same as that of the currently executed installer."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(executionTypeProperty, getBeanClass(),
                "Execution account", "On Windows Vista or higher and Mac OS X, you can specify the type of account the uninstaller should use." +
                "You have to add a 'Request privileges' action before this action if you want to run with admin rights." +
                "<p>Please see the help topic on \"Elevation Of Privileges\" for more information."));
        // ExecutionType is the type of the execution-account property, so it is registered here
        // with this bean info.
        BeanInfoUtil.registerClasses(new Class[] {ExecutionType.class}, this);
        setIcons(ProgressScreenHelper.ICON_SMALL, ProgressScreenHelper.ICON_LARGE);
        setInstallerTargetScreen(InstallationScreen.class.getName());
    }

    @Override
    public int getInsertIndex(Bean bean, List beansBefore) {
        return 0;
    }

    @Override
    public boolean isBarrier(Bean newBean, Bean existingBean) {
        return existingBean instanceof InstallFilesAction;
    }

    /**
     * Each name must match a bean property of UninstallPreviousAction.
     */
    private static final String installationDirectoryProperty = "installationDirectory";
    private static final String onlyIfSameApplicationIdProperty = "onlyIfSameApplicationId";
    private static final String executionTypeProperty = "executionType";
}
