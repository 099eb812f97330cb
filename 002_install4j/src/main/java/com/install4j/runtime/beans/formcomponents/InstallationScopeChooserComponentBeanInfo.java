/*
 * Describes the installation scope chooser form component, which is tied to the
 * sys.installForAllUsers variable as its description explains. The class carries no @BeanInfo
 * annotation and extends SystemFormComponentBeanInfo. Its only own property is a selection script
 * that receives the form environment and the chosen scope flag and returns nothing.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.actions.control.InstallationScope;

public class InstallationScopeChooserComponentBeanInfo extends SystemFormComponentBeanInfo {

    public static final String NAME = "Installation scope chooser";
    private static final String PROPERTY_SELECTION_SCRIPT = "selectionScript";

    public InstallationScopeChooserComponentBeanInfo() {
        // InstallationScope.ACCORDING_TO_VARIABLE is joined into the description by string
        // concatenation, so the text shows that constant's string form and follows any change to
        // it.
        super(NAME, "A pair of radio buttons offering the user a choice whether to install to a user-specific location or whether to install for all users. The initial selection" +
                        " depends on the \"sys.installForAllUsers\" variable. Because user-specific installations do not require elevated privileges, that variable is set to <tt>false</tt>" +
                        " by default unless the installation directory is set to a non-writable directory due to an update installation or with the <tt>-dir</tt> parameter on the command line." +
                        "<p>When user clicks Next, the \"sys.installForAllUsers\" variable is updated according to the user selection. It can be used by the \"Set installation directory" +
                        "\" action with its \"Installation scope\" property set to \"" + InstallationScope.ACCORDING_TO_VARIABLE +
                        "\" to adjust the installation directory</p>",
                "Special selectors and displays", null, InstallationScopeChooserComponent.class);

        // Declared as a script property with a void return type, taking formEnvironment first and
        // installForAllUsers second. categoryUserInput places it in the user input category.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_SELECTION_SCRIPT, getBeanClass(), "Selection script", "Invoked when the user changes the selection " +
                        "or when the screen is activated and this form component is visible.", void.class,
                new ScriptParameter("formEnvironment", FormEnvironment.class), new ScriptParameter("installForAllUsers", boolean.class))));
    }

}
