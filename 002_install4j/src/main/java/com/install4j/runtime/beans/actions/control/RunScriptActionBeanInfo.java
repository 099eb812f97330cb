/*
 * Registers the run-script action with two script properties and a validator. The constructor adds
 * a main script that must return a boolean and a rollback script that returns nothing, both in the
 * general category. validateBean, reached through the BeanValidator interface, checks only the
 * main script.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class RunScriptActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    public static final String PROPERTY_SCRIPT = "script";
    private static final String PROPERTY_ROLLBACK_SCRIPT = "rollbackScript";

    public RunScriptActionBeanInfo() {
        super("Run script",
                "Runs a custom script. " +
                        "The script must return a boolean value. If it returns false, the installation will be canceled.",
                "Control", true, false, null, RunScriptAction.class);

        // The boolean.class argument fixes the script's return type, which fits the described rule
        // that returning false cancels the installation.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(ScriptPropertyDescriptor.create(PROPERTY_SCRIPT, getBeanClass(),
                "Script",
                "The script that will be executed. The script must return a boolean value. If it returns false, the " +
                        "installation will be canceled.",
                boolean.class,
                null)));

        // void.class means the rollback script's result type is void. The action-list key
        // "noRollback" is attached with setActionListHiddenKeys.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(ScriptPropertyDescriptor.create(PROPERTY_ROLLBACK_SCRIPT, getBeanClass(), "Optional Rollback Script",
                "The script that will be executed in case of a rollback. " +
                        "The return type is void.", void.class, null).setActionListHiddenKeys(new String[]{"noRollback"})));
    }

    @Override
    public void validateBean(Bean b) throws BeanValidationException {
        // Only the main script goes through checkNotEmpty, so an unset rollback script passes
        // validation.
        checkNotEmpty(PROPERTY_SCRIPT, b);
    }
}
