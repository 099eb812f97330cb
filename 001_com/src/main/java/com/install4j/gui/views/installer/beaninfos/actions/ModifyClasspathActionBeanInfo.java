/*
 * Registers the classpath modification action with three properties: a launcher, a list of
 * classpath entries and a modification type backed by the ModifyStringType enum, which the
 * environment-variable bean info also registers. validateBean requires both the launcher and the
 * entries to be non-empty and leaves the type unchecked.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.misc.ModifyClasspathAction;
import com.install4j.runtime.beans.actions.misc.ModifyStringType;

public class ModifyClasspathActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    private static final String launcherIdProperty = "launcherId";
    private static final String entriesProperty = "entries";
    private static final String typeProperty = "type";

    public ModifyClasspathActionBeanInfo() {
        super("Modify classpath",  
                "Changes the classpath of a launcher by modifying or creating a <tt>.vmoptions</tt> file or by changing the Info.plist file. This action will be automatically reverted by the 'Uninstall files' action.",
                "Miscellaneous",
                true, true, null, ModifyClasspathAction.class);

        // The launcher and entries descriptors take a fifth argument, "launcher" and "entry",
        // which the type descriptor does not.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(launcherIdProperty, getBeanClass(), "Launcher",
                "The launcher that the classpath should be changed for.", "launcher"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(entriesProperty, getBeanClass(), "Classpath entries",
                "The classpath entries." + BeanInfoUtil.getListEntryHint("entries"), "entry"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(typeProperty, getBeanClass(), "Modification type",
                "Modification type"));

        BeanInfoUtil.registerEnumTypes(new Class[] {
                ModifyStringType.class
        }, this);
    }

    /**
     * launcherId is checked before entries, so if checkNotEmpty throws, a bean missing both
     * reports the launcher first.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(launcherIdProperty, bean);
        checkNotEmpty(entriesProperty, bean);
    }
}
