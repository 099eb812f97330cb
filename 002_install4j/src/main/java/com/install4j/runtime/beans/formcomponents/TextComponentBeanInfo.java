/*
 * Abstract base for text input form component descriptors. Its constructor registers, in order, a
 * variable descriptor, key validator, key listener and input verifier descriptors. Then, if
 * hasInitialText returns true, it adds the initial-text and empty-check properties. Subclasses
 * shape this through overridable hooks that the constructor calls before their own constructors
 * run. validateBean runs the superclass checks and then the variable check, unless
 * isVariableRequired returns false.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;

public abstract class TextComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_INITIAL_TEXT = "initialText";
    private static final String PROPERTY_CHECK_IF_EMPTY = "checkIfEmpty";

    public TextComponentBeanInfo(String name, @HtmlText String description, Integer width, Class<? extends TextComponent> beanClass) {
        super(name, description, "Text fields", width, beanClass);
        // This and the hook calls below run during superclass construction, so overrides of
        // getVariableValueClass, getTextCategory, createInputVerifierScriptParameters,
        // hasInitialText and getInitialTextContext should return constants rather than read
        // subclass fields.
        FormComponentUtil.addVariableDescriptor(this, getVariableValueClass());
        FormComponentUtil.addKeyValidatorDescriptor(this);
        FormComponentUtil.addKeyListenerDescriptor(this);
        // The lowercased category is passed along, e.g. "Text field" becomes "text field"; a null
        // category would throw NullPointerException here.
        FormComponentUtil.addInputVerifierDescriptor(this, getTextCategory().toLowerCase(), createInputVerifierScriptParameters());

        // Defaults to true; a subclass returning false gets neither the initial-text nor the
        // empty-check property.
        if (hasInitialText()) {
            addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_TEXT, getBeanClass(), "Initial text", "The initial text in the text field. The variable value takes precedence, so this value will only be used if the variable value is undefined. Can be empty.", getInitialTextContext())));
            addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_CHECK_IF_EMPTY, getBeanClass(), "Prevent empty user input", "If selected, empty user input is not accepted and a default error message is shown in that case. This is a quick validation option so that you do not have to validate user input in the validation script of the form screen, as it would be necessary for more complex validations.", getInitialTextContext())));
        }
    }

    /**
     * Defaults to null; the result is passed as the last argument when both initial-text
     * descriptors are created.
     */
    protected String getInitialTextContext() {
        return null;
    }

    /**
     * Default verifier script parameters: the form environment and the entered text as a String;
     * subclasses can supply a different set.
     */
    protected ScriptParameter[] createInputVerifierScriptParameters() {
        return new ScriptParameter[]{
                new ScriptParameter("formEnvironment", FormEnvironment.class),
                new ScriptParameter("text", String.class)
        };
    }

    protected boolean hasInitialText() {
        return true;
    }

    protected Class getVariableValueClass() {
        return String.class;
    }

    protected abstract String getTextCategory();

    /**
     * Sets the category from getTextCategory and returns the same descriptor so the call can wrap
     * create() inline.
     */
    protected Install4JPropertyDescriptor categoryText(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(getTextCategory());
        return descriptor;
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Subclasses that return false from isVariableRequired skip only the variable check; the
        // superclass checks above still run.
        if (isVariableRequired()) {
            FormComponentUtil.validateVariable(bean, this);
        }
    }

    protected boolean isVariableRequired() {
        return true;
    }
}
