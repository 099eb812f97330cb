/*
 * Describes the action that runs a previous installation's uninstaller. The constructor registers
 * directory, application-id check, service and installer-variable properties, then sets the
 * uninstall icon and binds the action to the installation screen. It also registers a map
 * converter for the variables property. As a SequenceValidator, it puts new instances at the front
 * of a sequence and treats InstallFilesAction beans as barriers.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.FilesBeanUtil;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.InstallerVariablesCustomizer;
import com.install4j.runtime.beans.screens.InstallationScreen;

import java.util.List;

@BeanInfo
public class UninstallPreviousActionBeanInfo extends SystemActionBeanInfo implements SequenceValidator {
    private static final String PROPERTY_INSTALLATION_DIRECTORY = "installationDirectory";
    private static final String PROPERTY_ONLY_IF_SAME_APPLICATION_ID = "onlyIfSameApplicationId";
    private static final String PROPERTY_UNINSTALL_SERVICES = "uninstallServices";
    private static final String PROPERTY_INSTALLER_VARIABLES = "installerVariables";
    /**
     * Same string as the property name, but passed as the descriptor's context rather than used as
     * a property key.
     */
    private static final String CONTEXT_INSTALLER_VARIABLES = "installerVariables";

    public UninstallPreviousActionBeanInfo() {
        super("Execute previous uninstaller", "Uninstalls the previous installation of this application in the selected installation directory by executing the previous uninstaller.", null, true, false, null, UninstallPreviousAction.class);

        // NONE, unlike the ELEVATE default of the file actions, so this action runs without
        // elevation by default.
        setDefaultActionElevationType(ActionElevationType.NONE);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALLATION_DIRECTORY, getBeanClass(),
                "Installation directory",
                "The installation directory for which the uninstaller should be run. Leave empty for the current installation directory."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ONLY_IF_SAME_APPLICATION_ID, getBeanClass(),
                "Only if the same application ID is found",
                "If selected, the action will only be performed if the application ID found in the installation directory is the same as that of the currently executed installer."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_UNINSTALL_SERVICES, getBeanClass(),
                "Uninstall services",
                "If selected, the uninstaller will auto-uninstall services. " +
                        "Deselect this option if you want to retain previous service settings like the user account setting on Windows. " +
                        "Works only with uninstallers built with install4j 6.1+."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALLER_VARIABLES, getBeanClass(),
                "Installer variables",
                "Specify installer variables that should be passed to the uninstaller." +
                        "<p>Use the button on the right side to open a dialog for easy entry or enter a list of definitions separated by semicolons like <tt>var1=value1;var2=value2</tt>. " +
                        "Use installer variables from the installer with the usual syntax <tt>var1=${installer:otherVar}</tt>.</p>",
                CONTEXT_INSTALLER_VARIABLES));

        setIcons(FilesBeanUtil.ICON_UNINSTALL);
        setInstallerTargetScreen(InstallationScreen.class.getName());

        // Pairs the installerVariables property with InstallerVariablesCustomizer through a
        // MapPropertyConverter, matching the dialog entry mentioned in its description.
        BeanInfoUtil.addPropertyConverters(new MapPropertyConverter(PROPERTY_INSTALLER_VARIABLES, InstallerVariablesCustomizer.class), this);
    }

    @Override
    public int getInsertIndex(Bean bean, List list) {
        return 0;
    }

    @Override
    public boolean isBarrier(Bean example, Bean actionBean) {
        return actionBean instanceof InstallFilesAction;
    }
}
