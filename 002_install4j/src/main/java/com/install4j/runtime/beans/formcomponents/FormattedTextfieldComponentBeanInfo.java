/*
 * Abstract base for bean infos of formatted text field components, built on the text field bean
 * info. It changes the input verifier script parameters. It also gives subclasses a helper that
 * puts descriptors into a Format category and an allows-invalid property they can add.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.FormEnvironment;

public abstract class FormattedTextfieldComponentBeanInfo extends TextfieldComponentBeanInfo {
    private static final String PROPERTY_ALLOWS_INVALID = "allowsInvalid";

    protected FormattedTextfieldComponentBeanInfo(String name, @HtmlText String description, Integer imageId, Class<? extends FormattedTextfieldComponent> beanClass) {
        super(name, description, imageId, (Class)beanClass);
    }

    /**
     * Inserts a validInput flag between formEnvironment and text, so the verification script gets
     * that flag as well as the text.
     */
    @Override
    protected ScriptParameter[] createInputVerifierScriptParameters() {
            return new ScriptParameter[] { new ScriptParameter("formEnvironment", FormEnvironment.class),
                    new ScriptParameter("validInput", boolean.class), new ScriptParameter("text", String.class)};
    }

    /**
     * Sets the "Format" category on the given descriptor in place and returns it, for inline
     * wrapping.
     */
    protected Install4JPropertyDescriptor categoryFormat(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Format");
        return descriptor;
    }

    /**
     * Subclasses call this to add the property. The help text uses the lower-cased result of
     * getTextCategory, so the wording follows each subclass's category name.
     */
    protected void addAllowsInvalidProperty() {
        addPropertyDescriptor(categoryFormat(Install4JPropertyDescriptor.create(PROPERTY_ALLOWS_INVALID, getBeanClass(), "Allow invalid input",
                "If set, invalid input will be allowed during editing. When the " + getTextCategory().toLowerCase() + " loses focus, invalid input will not be accepted, so the final value is guaranteed to be valid in any case.")));
    }

}
