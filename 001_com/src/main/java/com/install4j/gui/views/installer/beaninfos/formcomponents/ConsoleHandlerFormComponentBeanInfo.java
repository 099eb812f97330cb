/*
 * Describes a form component that only acts in console mode. It declares a single console script
 * property and adds no validation.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.formcomponents.ConsoleHandlerFormComponent;

public class ConsoleHandlerFormComponentBeanInfo extends FormComponentBeanInfo {

    private static final String CONSOLE_SCRIPT_PROPERTY = "consoleScript";

    public ConsoleHandlerFormComponentBeanInfo() {
        // Passes an empty category and a null section id, unlike the other form components shown.
        super("Console handler", "Allows you to interact with the user in a console installer. All standard form components expose " +
                "appropriate behavior in console mode, however, there are situations where you need to fine-tune your console " +
                "installer with additional messages or questions. In GUI or unattended mode, this form component does not have " +
                "any effect.", "", null, ConsoleHandlerFormComponent.class);
        // The script returns a boolean and receives the form environment and a Console. The
        // descriptor is added without a category.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(CONSOLE_SCRIPT_PROPERTY, getBeanClass(),
                "Console script", "The script that is executed in console mode. The \"console\" parameter gives you access " +
                "to the console and many helper methods. The return type is boolean and indicates whether the installer should be " +
                "cancelled or not.", boolean.class, new ScriptParameter[]{
                new ScriptParameter("formEnvironment", FormEnvironment.class),
                new ScriptParameter("console", Console.class),
        }));
    }
}
