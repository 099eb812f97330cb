/*
 * Describes the password field form component as a text field variant. It adds the response-file
 * and visibility-toggle flags and renames the text category to "Password field".
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class PasswordComponentBeanInfo extends TextfieldComponentBeanInfo {

    private static final Class<PasswordComponent> BEAN_CLASS = PasswordComponent.class;

    private static final String PROPERTY_WRITE_TO_RESPONSE_FILE = "writeToResponseFile";
    private static final String PROPERTY_EYE_VISIBLE = "eyeVisible";

    public PasswordComponentBeanInfo() {
        super("Password field", "A password text field with an optional leading label. The user input is displayed with " +
                "'*' characters. The user input is saved to a variable.", null, BEAN_CLASS);

        // categoryText is inherited from the text field bean info. Both extra flags are grouped
        // with the other text settings.
        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_WRITE_TO_RESPONSE_FILE, getBeanClass(),
                "Write encoded value to response file", "Write an encoded value of the entered password to the response file." +
                " Note that the encoding only prevents casual observation of the password. Do not enable if you require strict security for the password.")));

        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_EYE_VISIBLE, getBeanClass(),
                "Show icon to toggle password visibility", "If selected, an icon will be shown inside the text field to toggle the visibility of the password.")));
    }

    /**
     * Overrides the inherited category name, so the text settings for this component appear under
     * "Password field".
     */
    protected String getTextCategory() {
        return "Password field";
    }

}
