/*
 * Configures the execute-launcher action for the Finish screen. The constructor registers the
 * action's texts, sets the default elevation type to NONE and adds the launcher and argument
 * properties. It then targets FinishedScreen, attaches a confirmation, and sets a default
 * condition that skips the action in unattended runs. validateBean checks only that a launcher id
 * is set.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.screens.FinishedScreen;

@BeanInfo
public class ExecuteLauncherActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final Class<ExecuteLauncherAction> BEAN_CLASS = ExecuteLauncherAction.class;

    private static final String PROPERTY_LAUNCHER_ID = "launcherId";
    private static final String PROPERTY_ARGUMENTS = "arguments";

    public ExecuteLauncherActionBeanInfo() {
        super("Execute launcher",
                "Execute an installed launcher and return immediately. This action is intended to be placed on the \"Finish\" screen. " +
                        "A confirmation can be added automatically to the \"Finish\" screen." +
                        "<p>If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the " +
                        "original process with limited rights. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "Final options", true, true, null, BEAN_CLASS);
        // NONE as the default elevation type matches the description, which says the action is
        // pushed to the original process with limited rights.
        setDefaultActionElevationType(ActionElevationType.NONE);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LAUNCHER_ID, getBeanClass(), "Launcher",
                "The launcher that will be executed. Service launchers are not shown.", "nonServiceLauncher"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ARGUMENTS, getBeanClass(), "Arguments",
                "The arguments passed to the launcher." + BeanInfoUtil.ARGUMENTS_NOTICE));

        setInstallerTargetScreen(FinishedScreen.class.getName());
        // The confirmation is an i18n message that takes the compiler variable sys.fullName as its
        // argument. The two trailing arguments are left null.
        setAssociatedConfirmation("${i18n:RunEntryExec(\"${compiler:sys.fullName}\")}", null, null);
        // The default condition is an expression string, so the launcher is not started when the
        // installer runs unattended.
        setDefaultConditionExpression("!context.isUnattended()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the launcher id is required, so the arguments property may stay empty.
        checkNotEmpty(PROPERTY_LAUNCHER_ID, bean);
    }
}
