/*
 * Describes the settings of an action that grants Windows access rights to a trustee. The
 * constructor only registers a mapper for the WindowsGroup enumeration, so a subclass must call
 * addRightsProperties to register the properties themselves. The SID or account name property is a
 * child of the trustee property and is shown only when the trustee is SID_OR_ACCOUNT_NAME.
 * validateBean tests the same condition before it requires that field.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.DefaultEnumerationMapper;
import com.install4j.runtime.beans.actions.files.WindowsGroup;

public abstract class AbstractAddWindowsRightsActionBeanInfo extends ActionBeanInfo {

    /**
     * These names are shared by the descriptors, the parent link of the SID property and
     * validateBean, so changing one here changes all of them together.
     */
    private static final String groupProperty = "group";
    private static final String sidOrAccountNameProperty = "sidOrAccountName";

    protected AbstractAddWindowsRightsActionBeanInfo(String name, String displayName, String category, Class beanClass) {
        super(name, displayName, category, true, false, null, beanClass);
        BeanInfoUtil.addEnumerationMapper(new DefaultEnumerationMapper(WindowsGroup.class, null), this);
    }

    /**
     * Properties are registered in this order, with the SID property directly after its parent
     * trustee property. Every property except the SID property is put in the "Rights" category.
     */
    protected final void addRightsProperties() {
        addPropertyDescriptor(asRightsProperty(Install4JPropertyDescriptor.create(groupProperty, getBeanClass(), "Trustee", "The trustee for which the access right should be granted.")));
        addPropertyDescriptor(configureSidProperty(Install4JPropertyDescriptor.create(sidOrAccountNameProperty, getBeanClass(), "SID or Account Name", "The SID in String form or the account name for which the access right should be granted.")));
        addPropertyDescriptor(asRightsProperty(Install4JPropertyDescriptor.create("read", getBeanClass(), "Read", "The right to read the object.")));
        addPropertyDescriptor(asRightsProperty(Install4JPropertyDescriptor.create("write", getBeanClass(), "Write", "The right to write to the object.")));
        addPropertyDescriptor(asRightsProperty(Install4JPropertyDescriptor.create("execute", getBeanClass(), "Execute", "The right to execute the object.")));
        addPropertyDescriptor(asRightsProperty(Install4JPropertyDescriptor.create("all", getBeanClass(), "All", "All available rights.")));
    }

    private Install4JPropertyDescriptor configureSidProperty(Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(groupProperty);
        descriptor.setVisibilityDiscriminator(new VisibilityDiscriminator() {
            @Override
            public boolean isVisible(Bean parentBean, Object parentValue) {
                // A null parent value compares unequal, so the field stays hidden.
                return ((WindowsGroup)parentValue)==WindowsGroup.SID_OR_ACCOUNT_NAME;
            }
        });
        return descriptor;
    }

    private static Install4JPropertyDescriptor asRightsProperty(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Rights");
        return propertyDescriptor;
    }

    public void validateBean(Bean bean) throws BeanValidationException {
        // With any trustee other than SID_OR_ACCOUNT_NAME, a leftover SID value is neither
        // required nor checked.
        if (getPropertyValue(groupProperty, bean) == WindowsGroup.SID_OR_ACCOUNT_NAME) {
            checkNotEmpty(sidOrAccountNameProperty, bean);
        }
    }
}
