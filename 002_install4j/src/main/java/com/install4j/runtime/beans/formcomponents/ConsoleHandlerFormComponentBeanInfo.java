/*
 * Describes the console handler component, which has one property: a console script with no
 * category. The script receives the form environment and the console and returns a boolean. The
 * help text describes that boolean as deciding whether the installer is canceled. The superclass
 * gets an empty category string and a null ordinal.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ConsoleHandlerFormComponentBeanInfo extends SystemFormComponentBeanInfo {

    private static final String PROPERTY_CONSOLE_SCRIPT = "consoleScript";

    public ConsoleHandlerFormComponentBeanInfo() {
        super("Console handler", "Allows you to interact with the user in a console installer. All standard form components expose appropriate behavior in console mode, however, there are situations where you need to fine-tune your console installer with additional messages or questions. In GUI or unattended mode, this form component does not have any effect.", "", null, ConsoleHandlerFormComponent.class);
        // Unlike the void scripts of the other components, this script returns a boolean, so its
        // return type is declared as boolean.class.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(PROPERTY_CONSOLE_SCRIPT, getBeanClass(), "Console script", "The script that is executed in console mode. The \"console\" parameter gives you access to the console and many helper methods. The return type is boolean and indicates whether the installer should be canceled or not.", boolean.class, new ScriptParameter[] {new ScriptParameter("formEnvironment", FormEnvironment.class), new ScriptParameter("console", Console.class)}));
    }
}
