/*
 * Describes the action that adds VM options to a launcher. The constructor adds a launcher
 * selector and a VM options property, and validation requires both to be non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.misc.AddVmOptionsAction;

public class AddVmOptionsActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String LAUNCHER_ID_PROPERTY = "launcherId";
    private static final String VM_OPTIONS_PROPERTY = "vmOptions";

    public AddVmOptionsActionBeanInfo() {
        super("Add VM options",
                "Adds VM options for a launcher by modifying or creating a <tt>.vmoptions</tt> file or by changing the Info.plist file. " +
                        "This action will be automatically reverted by the 'Uninstall files' action.",
                ActionCategories.MISCELLANEOUS_CATEGORY,
                true, true, null, AddVmOptionsAction.class);
        // Besides the usual name, bean class, display name and description, create receives a
        // fifth argument, "launcher", for this property.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                LAUNCHER_ID_PROPERTY,
                getBeanClass(),
                "Launcher",
                "The launcher that the VM options should be added for.",
                "launcher"
        ));
        // The description is the fixed text joined to BeanInfoUtil.listEntryHint("VM options")
        // with no separator. The fixed text therefore ends with its own period before the hint
        // begins.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                VM_OPTIONS_PROPERTY,
                getBeanClass(),
                "VM options",
                "The unquoted options that should be added. Note that system property definitions must be prefixed with -D just as on the command line, e.g. -Dkey=value."
                        + BeanInfoUtil.listEntryHint("VM options")
        ));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The launcher is checked before the options. If the launcher check throws, the options
        // are not checked.
        checkNotEmpty(LAUNCHER_ID_PROPERTY, bean);
        checkNotEmpty(VM_OPTIONS_PROPERTY, bean);
    }
}
