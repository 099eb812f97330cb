/*
 * Turns the text field bean info into a password field. It keeps every inherited text field
 * property, adds a response-file option through the inherited categorize helper, and overrides
 * getCategoryName with its own name.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.PasswordComponent;

public class PasswordComponentBeanInfo extends TextfieldComponentBeanInfo {
    public PasswordComponentBeanInfo() {
        super("Password field", "A password text field with an optional leading label. The user input is displayed with '*' characters. The user input is saved to a variable.", null, passwordComponentClass);
        // This is the only property the password field adds beyond the text field.
        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(writeToResponseFilePropertyName, getBeanClass(), "Write encoded value to response file", "Write an encoded value of the entered password to the response file. Note that the encoding only prevents casual observation of the password. Do not enable if you require strict security for the password.")));
    }

    private static final Class passwordComponentClass = PasswordComponent.class;
    private static final String writeToResponseFilePropertyName = "writeToResponseFile";

    /**
     * The override replaces the text field's category name for any inherited code that calls this
     * method.
     */
    @Override
    protected String getCategoryName() {
        return "Password field";
    }

}
