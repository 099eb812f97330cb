/*
 * Describes the action that sets UNIX access modes on files and directories. It extends the
 * recursive file action bean info with one required mode property holding a chmod-style string.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.files.SetModeAction;

public class SetModeActionBeanInfo extends AbstractRecursiveFileActionBeanInfo {
    private static final String MODE = "mode";

    public SetModeActionBeanInfo() {
        super("Set the UNIX access mode of files and directories",
                "Sets the UNIX access mode of files and directories. This action has no effect on Windows.",
                SetModeAction.class, "File operations");

        addPropertyDescriptor(Install4JPropertyDescriptor.create(MODE, getBeanClass(), "Mode",
                "The mode to be set. This can be any string that can be used with <tt>chmod</tt>."));
    }

    @Override
    protected String getTargetNoun() {
        // Gives the base class the phrase that describes the target files for this action.
        return "that the access mode should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The inherited checks run first, then the mode must be non-empty.
        super.validateBean(bean);
        checkNotEmpty(MODE, bean);
    }
}
