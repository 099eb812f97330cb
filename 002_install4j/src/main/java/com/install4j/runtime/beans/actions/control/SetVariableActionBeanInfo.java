/*
 * Declares the set-variable action: a script that may return any Object, the name of the target
 * variable, and three boolean options. All five properties go into the general category.
 * validateBean runs the inherited checkNotEmpty on the script and the variable name.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class SetVariableActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    /**
     * The key constants are public, and the descriptors below are created from them by name
     * against getBeanClass(). Each key must therefore match a property of the bean class.
     */
    public static final String PROPERTY_SCRIPT = "script";
    public static final String PROPERTY_VARIABLE_NAME = "variableName";
    public static final String PROPERTY_ONLY_IF_UNDEFINED = "onlyIfUndefined";
    public static final String PROPERTY_FAIL_IF_NULL = "failIfNull";
    public static final String PROPERTY_RESPONSE_FILE_VARIABLE = "responseFileVariable";

    public SetVariableActionBeanInfo() {
        super("Set a variable",
                "Sets a variable by running a custom script. The script can return any <tt>java.lang.Object</tt>.",
                "Control", true, false, null, SetVariableAction.class);

        // Object.class lets the script return any type, in contrast to the boolean that the
        // run-script action requires.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(ScriptPropertyDescriptor.create(PROPERTY_SCRIPT, getBeanClass(),
                "Script",
                "The script that will be executed. The script can return any <tt>java.lang.Object</tt>.",
                Object.class,
                null)));
        // The description tells users to enter the bare name, with no installer prefix and no
        // dollar sign.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name",
                "The name of the variable that will be set. "
                        + "Enter the variable without the installer prefix and the dollar sign.", "variableName")));

        // The three boolean options that follow are not validated, so any combination is accepted.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_ONLY_IF_UNDEFINED, getBeanClass(),
                "Only if undefined",
                "The variable will only be set if it was previously undefined. " +
                        "This is useful for variables that your user can pass via <tt>-V</tt> or <tt>-varfile</tt> at the command line.")
        ));

        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_FAIL_IF_NULL, getBeanClass(),
                "Fail if value is null",
                "If selected, the action will fail if a null value is returned from the script.")
        ));

        // The description ties this flag to the response file written at installer exit and to the
        // uninstaller's "Load response file" action, which can read the variable back.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_RESPONSE_FILE_VARIABLE, getBeanClass(),
                "Register for response file",
                "If selected, the variable will be saved to the response file <tt>.install4j/response.varfile</tt> " +
                        "that is created automatically when the installer exits." +
                        "This is equivalent to calling <tt>context.registerResponseFileVariable(variableName)</tt> in a script." +
                        "<p>If the variable is present in the response file, the \"Load response file\" action in the startup node " +
                        "of the uninstaller will make this variable available in the uninstaller.</p>")
        ));
    }

    @Override
    public void validateBean(Bean b) throws BeanValidationException {
        // The script is checked before the variable name, so the order of these calls decides
        // which missing property is checked first.
        checkNotEmpty(PROPERTY_SCRIPT, b);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, b);
    }
}
