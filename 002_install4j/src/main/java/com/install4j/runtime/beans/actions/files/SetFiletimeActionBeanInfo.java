/*
 * Describes the action that sets file modification times, adding a required time property to the
 * recursive-file base class.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SetFiletimeActionBeanInfo extends AbstractRecursiveFileActionBeanInfo {
    private static final String PROPERTY_TIME = "time";

    public SetFiletimeActionBeanInfo() {
        super("Set the modification time of files",
                "Sets the modification time of files.", SetFiletimeAction.class, "File operations");

        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TIME, this.getBeanClass(),
                "Time", "The new modification time.", "dateTime"));
    }

    @Override
    protected String getFilesOperationClause() {
        return "that the modification time should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The base checks come first, then an empty time is rejected, so a valid bean always
        // carries a time to apply.
        super.validateBean(bean);
        this.checkNotEmpty(PROPERTY_TIME, bean);
    }
}
