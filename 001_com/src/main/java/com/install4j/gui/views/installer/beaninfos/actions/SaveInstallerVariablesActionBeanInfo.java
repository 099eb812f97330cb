/*
 * Describes the action that saves named installer variables to the Java preference store, with a
 * package node name, a preference root and a list of variable names as properties. As both
 * validator and initializer, it first prefills the package name of a new bean, then rejects beans
 * whose package name or variable list is empty. PreferenceWriteType is registered as an enum class
 * with this bean info.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.registry.PreferenceWriteType;
import com.install4j.runtime.beans.actions.registry.SaveInstallerVariablesAction;

public class SaveInstallerVariablesActionBeanInfo extends ActionBeanInfo implements BeanValidator, BeanInitializer {

    private static final String PACKAGE_NAME = "packageName";
    private static final String PREFERENCE_WRITE_TYPE = "preferenceWriteType";
    private static final String INSTALLER_VARIABLES = "installerVariables";

    public SaveInstallerVariablesActionBeanInfo() {
        super("Save installer variables to the Java preference store",
                "Save installer variables to the Java preference store. " +
                        "This can be used to communicate installer variables to the uninstaller or to installers with different application IDs.",
                "Persistence of installer variables", true, false, null, SaveInstallerVariablesAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PACKAGE_NAME, getBeanClass(), "Package name",
                "The name of the package node in the preference store where the installer variables " +
                        "should be set. By default, this is set to the application ID."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PREFERENCE_WRITE_TYPE, getBeanClass(), "Preference root",
                "If you want to save the installer variables for the current user only or for all users. " +
                        "Due to access rights it can happen that the system preference registry is not writable, in that case a fallback " +
                        "to the user specific registry can be tried."));

        // Takes plain variable names without the ${installer:...} wrapper; the list suffix from
        // BeanInfoUtil uses "entries" as its noun.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(INSTALLER_VARIABLES, getBeanClass(), "Installer variable names",
                "A list of installer variable names. Just enter the names of the installer variables, not including the surrounding <tt>${installer:...}</tt> syntax " +
                        "used for variable substitution in text fields. Variables with value null will be ignored." + BeanInfoUtil.getListDescriptionSuffix("entries")));

        BeanInfoUtil.registerEnumClasses(new Class[]{PreferenceWriteType.class}, this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The package name is required even though initializeBean fills it in, so a user who
        // clears the prefilled value gets a validation error rather than an empty node name.
        checkNotEmpty(PACKAGE_NAME, bean);
        checkNotEmpty(INSTALLER_VARIABLES, bean);
    }

    /**
     * Sets the package name to the expression "${compiler:sys.applicationId}", which gives the
     * application ID default named in the property description. The cast assumes the bean is a
     * SaveInstallerVariablesAction and throws ClassCastException for any other bean.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((SaveInstallerVariablesAction) bean).setPackageName("${compiler:sys.applicationId}");
    }
}
