/*
 * Describes the action that writes selected installer variables to a preference package node. Per
 * its description, the uninstaller or installers with other application IDs can read them back.
 * initializeBean presets the package name to the application ID compiler variable. validateBean
 * requires the package name and a non-empty variable list, so a save always has a target node and
 * at least one name.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class SaveInstallerVariablesActionBeanInfo extends AbstractPreferencesActionBeanInfo implements BeanInitializer, BeanValidator {

    private static final String PROPERTY_PACKAGE_NAME = "packageName";
    private static final String PROPERTY_PREFERENCE_WRITE_TYPE = "preferenceWriteType";
    private static final String PROPERTY_INSTALLER_VARIABLES = "installerVariables";

    public SaveInstallerVariablesActionBeanInfo() {
        super("Save installer variables to the Java preference store", "Save installer variables to the Java preference store. This can be used to communicate installer " +
                "variables to the uninstaller or to installers with different application IDs.", SaveInstallerVariablesAction.class);
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PACKAGE_NAME, getBeanClass(), "Package name", "The name of the package node in the preference store where the installer " +
                        "variables should be set. By default, this is set to the application ID." + PACKAGE_ESCAPE_NOTICE)
        );
        // The write type chooses the current user or all users. Its description notes a possible
        // fallback to the user registry when the system store is not writable.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PREFERENCE_WRITE_TYPE, getBeanClass(), "Preference root",
                        "If you want to save the installer variables for the current user only or for all users. Due to access rights it can happen that " +
                        "the system preference registry is not writable, in that case a fallback to the user-specific registry can be tried.")
        );

        // Entries are bare variable names without the ${installer:...} wrapper. The help appended
        // by BeanInfoUtil.getStringArrayHelp describes how to enter the string array.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_INSTALLER_VARIABLES, getBeanClass(), "Installer variable names",
                        "A list of installer variable names. Just enter the names of the installer variables, not including the surrounding <tt>${installer:...}</tt> " +
                                "syntax used for variable substitution in text fields. Variables with value null will be ignored." + BeanInfoUtil.getStringArrayHelp("entries"))
        );
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_PACKAGE_NAME, bean);
        // An empty list would leave nothing to save, so it is rejected.
        checkNotEmpty(PROPERTY_INSTALLER_VARIABLES, bean);
    }

    /**
     * Casts the bean to SaveInstallerVariablesAction and uses the same unresolved compiler
     * variable as the load action, so by default both actions use one node.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((SaveInstallerVariablesAction)bean).setPackageName("${compiler:sys.applicationId}");
    }

}
