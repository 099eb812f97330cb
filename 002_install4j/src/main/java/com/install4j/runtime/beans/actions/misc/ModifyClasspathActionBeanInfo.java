/*
 * Describes the action that changes a launcher's classpath. It adds a required list of entries and
 * a modification type whose choices are limited by an enumeration mapper tied to the same context
 * key. The launcher property, elevation default and launcher validation come from the VM-options
 * base.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.DefaultEnumerationMapper;

import java.util.LinkedHashSet;
import java.util.Set;

@BeanInfo
public class ModifyClasspathActionBeanInfo extends AbstractModifyVmOptionsActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_ENTRIES = "entries";
    private static final String PROPERTY_TYPE = "type";
    private static final String CONTEXT_MODIFICATION_TYPE = "modificationType";

    public ModifyClasspathActionBeanInfo() {
        super("Modify classpath", "Changes the classpath of a launcher by modifying or creating a <tt>.vmoptions</tt> file or by changing the Info.plist file. This action will be automatically reverted by the 'Uninstall files' action.", "Miscellaneous", true, true, null, ModifyClasspathAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ENTRIES, getBeanClass(),
                "Classpath entries",
                "The classpath entries." + BeanInfoUtil.getStringArrayHelp("entries"),
                "entry"));

        // The context key links this descriptor to the enumeration mapper registered below; the
        // two strings must stay identical for the restricted choice list to apply.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TYPE, getBeanClass(),
                "Modification type",
                "Modification type",
                CONTEXT_MODIFICATION_TYPE));

        // LinkedHashSet keeps insertion order, so the choices appear as SET, APPEND, PREPEND.
        // Other ModifyStringType values, such as REMOVE, are not in the allowed set.
        Set allowed = new LinkedHashSet();
        allowed.add(ModifyStringType.SET);
        allowed.add(ModifyStringType.APPEND);
        allowed.add(ModifyStringType.PREPEND);

        DefaultEnumerationMapper mapper = new DefaultEnumerationMapper(ModifyStringType.class, null, allowed, CONTEXT_MODIFICATION_TYPE);
        BeanInfoUtil.addEnumerationMapper(mapper, this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Runs after the launcher check inherited from the base. At least one classpath entry is
        // required.
        checkNotEmpty(PROPERTY_ENTRIES, bean);
    }

    @Override
    protected String getLauncherDescription() {
        // Evaluated during base construction, so it returns a constant.
        return "The launcher that the classpath should be changed for.";
    }
}
