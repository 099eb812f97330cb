/*
 * Describes the action that adds VM options to a launcher. It inherits the launcher property and
 * elevation default from its base, adds a required list of options, and supplies the launcher help
 * text.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class AddVmOptionsActionBeanInfo extends AbstractModifyVmOptionsActionBeanInfo {

    private static final String PROPERTY_VM_OPTIONS = "vmOptions";

    public AddVmOptionsActionBeanInfo() {
        // Category "Miscellaneous", multiple instances supported, installed files required and no
        // sort key.
        super("Add VM options", "Adds VM options for a launcher by modifying or creating a <tt>.vmoptions</tt> file or by changing the Info.plist file. This action will be automatically reverted by the 'Uninstall files' action.", "Miscellaneous", true, true, null, AddVmOptionsAction.class);

        // Options are entered unquoted, so a system property is written as -Dkey=value, exactly as
        // on a java command line.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VM_OPTIONS, getBeanClass(), "VM options",
                "The unquoted options that should be added. Note that system property definitions must be prefixed with -D just as on the command line, e.g. -Dkey=value." +
                        BeanInfoUtil.getStringArrayHelp("VM options")));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The inherited launcher check runs before the VM options check, so a missing launcher is
        // examined first.
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_VM_OPTIONS, bean);
    }

    @Override
    protected String getLauncherDescription() {
        // Read by the base constructor while the launcher descriptor is built, so it returns a
        // constant.
        return "The launcher that the VM options should be added for.";
    }

}
