/*
 * Describes the set-variable action to the installer editor: the constructor passes the display
 * name, the HTML description and the runtime SetVariableAction class to the superclass, then
 * registers five editable properties. validateBean rejects a bean whose script or variable name is
 * empty. The property names are kept as constants at the bottom and are used both by the
 * descriptors and by the checks, so a name changed in one place changes in both.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.control.SetVariableAction;

public class SetVariableActionBeanInfo extends ActionBeanInfo implements BeanValidator {


    public SetVariableActionBeanInfo() {
        super("Set a variable", "Sets a variable by running a custom script. The script can return any" +
                " <tt>java.lang.Object</tt>.", "Control", true, false, null, SetVariableAction.class);

        // The script descriptor is given Object.class as the type its script may return, and the
        // variable-name descriptor passes its own property name again as an extra argument; each
        // descriptor is passed through PropertyDescriptorHelper.configure before it is added.
        addPropertyDescriptor(PropertyDescriptorHelper.configure(ScriptPropertyDescriptor.create(scriptProperty, getBeanClass(),
                "Script", "The script that will be executed. The script can return any <tt>java.lang.Object</tt>.", Object.class, null)));
        addPropertyDescriptor(PropertyDescriptorHelper.configure(Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Variable name",
                "The name of the variable that will be set. Enter the variable without the installer prefix and the percent signs.", variableNameProperty)));
        addPropertyDescriptor(PropertyDescriptorHelper.configure(Install4JPropertyDescriptor.create(onlyIfUndefinedProperty, getBeanClass(), "Only if undefined",
                "The variable will only be set if it was previously undefined. This is useful for variables that your user can pass via <tt>-V</tt> or <tt>-varfile</tt> at the command line.")));
        addPropertyDescriptor(PropertyDescriptorHelper.configure(Install4JPropertyDescriptor.create(failIfNullProperty, getBeanClass(), "Fail if value is null",
                "If selected, the action will fail if a null value is returned from the script.")));

        addPropertyDescriptor(PropertyDescriptorHelper.configure(Install4JPropertyDescriptor.create(responseFileVariableProperty, getBeanClass(), "Register for response file",
                "If selected, the variable will be saved to the response file <tt>.install4j/response.varfile</tt> that is created automatically when the installer exits." +
                "This is equivalent to calling <tt>context.registerResponseFileVariable(variableName)</tt> in a script." +
                "<p>If the variable is present in the response file, the \"Load response file\" action in the startup node of the uninstaller will make this variable available in the uninstaller.")));

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(scriptProperty, bean);
        checkNotEmpty(variableNameProperty, bean);
    }

    /**
     * These constants are static, so they already hold their values when the constructor above
     * reads them. Each string must match a bean property of SetVariableAction.
     */
    private final static String scriptProperty = "script";
    private final static String variableNameProperty = "variableName";
    private final static String onlyIfUndefinedProperty = "onlyIfUndefined";
    private final static String failIfNullProperty = "failIfNull";
    /**
     * This name is public, unlike the others, so code outside this class can refer to the
     * response-file property by it.
     */
    public final static String responseFileVariableProperty = "responseFileVariable";
}
