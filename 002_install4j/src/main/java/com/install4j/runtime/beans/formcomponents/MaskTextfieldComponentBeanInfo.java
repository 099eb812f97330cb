/*
 * Describes the masked text field form component, building on the formatted text field bean info.
 * The constructor registers the mask, placeholder, valid and invalid character sets, the inherited
 * allows-invalid flag and the literal-character flag, all in the format category. validateBean
 * adds a required-mask rule on top of the inherited checks.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class MaskTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {

    /**
     * Handed to the superclass constructor, which fixes the class that getBeanClass() returns for
     * every descriptor created below.
     */
    private static final Class<MaskTextfieldComponent> BEAN_CLASS = MaskTextfieldComponent.class;

    /**
     * Property names are private because no other code in this file set refers to them. Each name
     * is used once in the constructor; the mask name is used again in validateBean.
     */
    private static final String PROPERTY_INPUT_MASK = "inputMask";
    private static final String PROPERTY_PLACEHOLDER_CHARACTER = "placeholderCharacter";
    private static final String PROPERTY_VALUE_CONTAINS_LITERAL_CHARACTERS = "valueContainsLiteralCharacters";
    private static final String PROPERTY_VALID_CHARACTERS = "validCharacters";
    private static final String PROPERTY_INVALID_CHARACTERS = "invalidCharacters";

    public MaskTextfieldComponentBeanInfo() {
        super("Text field with format mask", "A text field with an optional leading label and an arbitrary format mask. The user " +
                "input is saved to a variable. The default mask is that of an SSN. For more information, please see the javadoc of " +
                "<tt>javax.swing.text.MaskFormatter</tt>.", null, BEAN_CLASS);

        // categoryFormat comes from the formatted text field superclass. It puts each of these
        // descriptors in the same category as the inherited format settings.
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_INPUT_MASK, getBeanClass(), "Input mask", "The " +
                "input mask as defined be the javadoc of <tt>javax.swing.text.MaskFormatter</tt>.")));

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_PLACEHOLDER_CHARACTER, getBeanClass(), "Placeholder character",
                "The character that is displayed for empty characters of the input mask that still have to be filled out by the user.")));

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_VALID_CHARACTERS, getBeanClass(), "Valid characters",
                "If not empty, this string defines the characters that are valid for user input.")));

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_INVALID_CHARACTERS, getBeanClass(), "Invalid characters",
                "If not empty, this string defines the characters that are invalid for user input.")));

        // The inherited allows-invalid descriptor is added between the invalid-characters and
        // literal-characters descriptors, so it is registered in that position in the sequence.
        addAllowsInvalidProperty();

        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_VALUE_CONTAINS_LITERAL_CHARACTERS, getBeanClass(),
                "Return literal characters", "If set, the value that is saved to the variable contains literal characters defined " +
                "in the input mask.")));
    }

    /**
     * Superclass validation runs first. An empty input mask is then rejected, so a bean fails here
     * even if all the inherited checks pass.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_INPUT_MASK, bean);
    }

}
