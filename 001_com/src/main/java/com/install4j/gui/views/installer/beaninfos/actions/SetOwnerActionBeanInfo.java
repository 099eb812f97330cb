/*
 * Describes the action that sets the owner, and optionally the group, of files and directories. It
 * extends the recursive file action bean info with one required owner property.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.files.SetOwnerAction;

public class SetOwnerActionBeanInfo extends AbstractRecursiveFileActionBeanInfo implements BeanValidator {
    private static final String OWNER = "owner";

    public SetOwnerActionBeanInfo() {
        super("Set the owner of files and directories",
                "Sets the owner and optionally the group of files and directories. This action has no effect on Windows.",
                SetOwnerAction.class, "File operations");

        // The owner string can carry a group after a colon, such as "user:group". It is kept as a
        // single property and is not split here.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(OWNER, getBeanClass(), "Owner", "The owner to be set. If you want to set the group, " +
                "too, please add it with a colon (example: <tt>user:group</tt>)."));
    }

    @Override
    protected String getTargetNoun() {
        // Gives the base class the phrase that describes the target files for this action.
        return "that the owner should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The inherited checks run before the owner check, so their errors take precedence.
        super.validateBean(bean);
        checkNotEmpty(OWNER, bean);
    }

}
