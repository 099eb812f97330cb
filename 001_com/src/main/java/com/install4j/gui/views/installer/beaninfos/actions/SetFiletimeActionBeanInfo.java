/*
 * Describes the recursive file action that sets the modification time of files. It adds a required
 * time property, created with the extra "dateTime" argument, to what
 * AbstractRecursiveFileActionBeanInfo already supplies.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.files.SetFiletimeAction;

public class SetFiletimeActionBeanInfo extends AbstractRecursiveFileActionBeanInfo {

    private static final String TIME = "time";

    public SetFiletimeActionBeanInfo() {
        super("Set the modification time of files", "Sets the modification time of files.", SetFiletimeAction.class, "File operations");
        addPropertyDescriptor(Install4JPropertyDescriptor.create(TIME, getBeanClass(), "Time", "The new modification time.", "dateTime"));
    }

    @Override
    protected String getTargetNoun() {
        // Gives the base class the phrase that describes the target files for this action.
        return "that the modification time should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The base class checks run first, so their errors are reported before an empty time is.
        super.validateBean(bean);
        checkNotEmpty(TIME, bean);

    }
}
