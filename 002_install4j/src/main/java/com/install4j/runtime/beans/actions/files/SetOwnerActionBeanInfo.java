/*
 * Describes the set-owner action to the configuration tooling with a single owner property, whose
 * help text allows "user", "user:group" or ":group". Validation runs the base checks first and
 * then requires the owner to be non-empty.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SetOwnerActionBeanInfo extends AbstractRecursiveFileActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_OWNER = "owner";

    public SetOwnerActionBeanInfo() {
        super("Set the owner of files and directories", "Sets the owner and optionally the group of files and directories. This action has no effect on Windows.", SetOwnerAction.class, "File operations");

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_OWNER, getBeanClass(), "Owner",
                "The owner to be set. If you want to set the group, too, please add it with a colon (example: <tt>user:group</tt>). " +
                        "To only change the group, prefix the group name with a colon (example: <tt>:group</tt>)."));
    }

    @Override
    protected String getFilesOperationClause() {
        // Supplies the phrase the recursive-file base class uses to describe the files that the
        // owner change applies to.
        return "that the owner should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Only emptiness is checked, so the user:group format is not parsed here.
        checkNotEmpty(PROPERTY_OWNER, bean);
    }
}
