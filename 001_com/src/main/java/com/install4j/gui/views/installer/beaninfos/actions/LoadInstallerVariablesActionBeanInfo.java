/*
 * Supplies the editor metadata for loading installer variables from the Java preference store,
 * together with a validator and an initializer. The constructor adds the package name and
 * preference root properties and registers the PreferenceReadType enum. initializeBean seeds a new
 * bean with the application id, and validateBean then rejects a bean whose package name has been
 * emptied.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.registry.LoadInstallerVariablesAction;
import com.install4j.runtime.beans.actions.registry.PreferenceReadType;

public class LoadInstallerVariablesActionBeanInfo extends ActionBeanInfo implements BeanValidator, BeanInitializer {

    private static final String packageNameProperty = "packageName";
    private static final String preferenceReadTypeProperty = "preferenceReadType";

    public LoadInstallerVariablesActionBeanInfo() {
        super("Load installer variables from the Java preference store",
                "Load installer variables from the Java preference store that have been previously saved by the \"Save installer variables to the Java preference store\" action.",
                "Persistence of installer variables", true, false, null, LoadInstallerVariablesAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(packageNameProperty, getBeanClass(),
                "Package name",
                "The name of the package node in the preference store where the installer variables should be " +
                        "loaded from. By default, this is set to the application ID."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(preferenceReadTypeProperty, getBeanClass(),
                "Preference root",
                "If you want to load the installer variables for the current user, all users, or first read the settings for all users and then override with the user-specific settings."));

        BeanInfoUtil.registerEnumTypes(new Class[] {
                PreferenceReadType.class
        }, this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the package name is checked; the preference root is not validated here.
        checkNotEmpty(packageNameProperty, bean);
    }

    /**
     * The bean must be a LoadInstallerVariablesAction, or the cast throws ClassCastException. The
     * ${compiler:sys.applicationId} value set here is what the package name help text calls the
     * default.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((LoadInstallerVariablesAction)bean).setPackageName("${compiler:sys.applicationId}");
    }
}
