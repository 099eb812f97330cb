/*
 * Configures the mask-based text field. The constructor adds, in this order, the mask, the
 * placeholder, the valid and invalid character sets, the inherited allows-invalid option and the
 * literal-character switch, all in the format category. Validation first runs the formatted-field
 * checks of the superclass and then requires a non-empty input mask. A mask field with an empty
 * mask therefore fails validation.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.MaskTextfieldComponent;

public class MaskTextfieldComponentBeanInfo extends FormattedTextfieldComponentBeanInfo {
    public MaskTextfieldComponentBeanInfo() {
        super("Text field with format mask", "A text field with an optional leading label and an arbitrary format mask. The user input is saved to a variable. The default mask is that of an SSN. For more information, please see the javadoc of <tt>javax.swing.text.MaskFormatter</tt>.", null, maskTextfieldComponentClass);
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(inputMaskPropertyName, getBeanClass(), "Input mask", "The input mask as defined be the javadoc of <tt>javax.swing.text.MaskFormatter</tt>.")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(placeholderCharacterPropertyName, getBeanClass(), "Placeholder character", "The character that is displayed for empty characters of the input mask that still have to be filled out by the user.")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(validCharactersPropertyName, getBeanClass(), "Valid characters", "If not empty, this string defines the characters that are valid for user input.")));
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(invalidCharactersPropertyName, getBeanClass(), "Invalid characters", "If not empty, this string defines the characters that are invalid for user input.")));
        // This inherited helper is called between the character-set entries and the
        // literal-character entry, and that fixes where its descriptor sits among the format
        // properties.
        addAllowsInvalidDescriptor();
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(valueContainsLiteralCharactersPropertyName, getBeanClass(), "Return literal characters", "If set, the value that is saved to the variable contains literal characters defined in the input mask.")));
    }

    private static final Class maskTextfieldComponentClass = MaskTextfieldComponent.class;
    private static final String inputMaskPropertyName = "inputMask";
    private static final String placeholderCharacterPropertyName = "placeholderCharacter";
    private static final String valueContainsLiteralCharactersPropertyName = "valueContainsLiteralCharacters";
    private static final String validCharactersPropertyName = "validCharacters";
    private static final String invalidCharactersPropertyName = "invalidCharacters";

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The superclass checks run first, so any failure they raise is reported before the mask
        // check runs.
        super.validateBean(bean);
        // The mask must be present. The placeholder, the character sets and the literal switch are
        // not checked here.
        checkNotEmpty(inputMaskPropertyName, bean);
    }
}
