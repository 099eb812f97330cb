/*
 * Describes the "Run script" control action. The constructor registers a script expected to return
 * boolean and a rollback script with a void return type, and both pass through
 * PropertyDescriptorHelper.applyDefaults. validateBean requires only the main script, so the
 * rollback script stays optional.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.control.RunScriptAction;

public class RunScriptActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    private static final String SCRIPT = "script";
    private static final String ROLLBACK_SCRIPT = "rollbackScript";

    public RunScriptActionBeanInfo() {
        super("Run script", "Runs a custom script. The script must return a boolean value. If it returns false, the installation will be canceled.",
                "Control", true, false, null, RunScriptAction.class);

        // The boolean.class argument declares the script's return type, which matches the rule
        // that a false result cancels the installation.
        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(ScriptPropertyDescriptor.create(SCRIPT, getBeanClass(), "Script", "The script that will be executed. " +
                "The script must return a boolean value. If it returns false, the installation will be canceled.", boolean.class, null)));

        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(ScriptPropertyDescriptor.create(ROLLBACK_SCRIPT, getBeanClass(), "Optional Rollback Script", "The script that will be executed in case of a rollback. The return type is void.", void.class, null)));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only SCRIPT is checked, so an empty rollback script is accepted.
        checkNotEmpty(SCRIPT, bean);
    }

}
