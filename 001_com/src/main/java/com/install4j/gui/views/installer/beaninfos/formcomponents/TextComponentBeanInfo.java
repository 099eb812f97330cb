/*
 * Serves as the shared base for text-entry form components. The constructor registers the
 * variable, key validator and input verifier descriptors, optionally the initial text and
 * empty-check properties, and finally the font property. Subclasses shape this through overridable
 * hooks: category name, variable type, text context, verifier script parameters and whether
 * initial text is supported. The constructor calls all of these hooks before subclass fields are
 * initialized. Validation covers only the variable.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;

public abstract class TextComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final String initialTextPropertyName = "initialText";
    private static final String textFontPropertyName = "textFont";
    private static final String checkIfEmptyPropertyName = "checkIfEmpty";

    /**
     * Every hook called here is overridable and runs during super construction. Overrides such as
     * TextAreaComponentBeanInfo.getCategoryName must therefore return constants rather than read
     * their own fields.
     */
    public TextComponentBeanInfo(String displayName, String description, Integer sortIndex, Class textfieldClass) {
        super(displayName, description, "Text fields", sortIndex, textfieldClass);

        FormComponentUtil.addVariableDescriptor(this, getVariableType());
        FormComponentUtil.addKeyValidatorDescriptor(this);
        // The category name is lower-cased for the verifier, so "Text field" becomes "text field".
        FormComponentUtil.addInputVerifierDescriptor(this, getCategoryName().toLowerCase(), getInputVerifierParameters());

        // When a subclass returns false, both the initial text and the "Prevent empty user input"
        // properties are left out, not only the initial text.
        if (supportsInitialText()) {
            addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(initialTextPropertyName, getBeanClass(), "Initial text", "The initial text in the text field. Can be empty.", getTextContext())));
            addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(checkIfEmptyPropertyName, getBeanClass(), "Prevent empty user input", "If selected, empty user input is not accepted and a default error message is shown in that case. This is a quick validation option so that you do not have to validate user input in the validation script of the form screen, as it would be necessary for more complex validations.", getTextContext())));
        }

        // Added regardless of supportsInitialText, and always after the optional properties.
        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(textFontPropertyName, getBeanClass(), "Font", "The font of the text field. If empty, the default font is used. Use the font name \"dialog\" for the default label font and a \"0\" size value for the default size.")));
    }

    // Context for the initial text descriptors, null for none.
    protected String getTextContext() {
        return null;
    }

    /**
     * Gives the input verifier script a FormEnvironment named formEnvironment and a String named
     * text. A new array is built on each call.
     */
    protected ScriptParameter[] getInputVerifierParameters() {
        return new ScriptParameter[] { new ScriptParameter("formEnvironment", FormEnvironment.class), new ScriptParameter("text", String.class)};
    }

    protected boolean supportsInitialText() {
        return true;
    }

    /**
     * Passed to the variable descriptor at construction. String is used unless a subclass
     * overrides this.
     */
    protected Class getVariableType() {
        return String.class;
    }

    protected abstract String getCategoryName();

    /**
     * Files the descriptor under the subclass's category and returns it for inline use.
     */
    protected Install4JPropertyDescriptor categorize(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(getCategoryName());
        return descriptor;
    }

    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        FormComponentUtil.validateVariable(bean, this);
    }

}
