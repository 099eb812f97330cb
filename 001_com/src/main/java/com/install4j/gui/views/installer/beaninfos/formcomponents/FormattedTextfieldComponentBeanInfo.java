/*
 * Abstract base for text fields whose input passes through a format, built on the plain text field
 * bean info. It changes the input verifier script parameters, gives subclasses a helper that puts
 * descriptors into the "Format" category, and offers an optional "allow invalid input" descriptor
 * that subclasses add themselves.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.FormEnvironment;

public abstract class FormattedTextfieldComponentBeanInfo extends TextfieldComponentBeanInfo {

    private static final String allowsInvalidProperty = "allowsInvalid";

    protected FormattedTextfieldComponentBeanInfo(String beanName, String shortDescription, Integer defaultColumns, Class beanClass) {
        super(beanName, shortDescription, defaultColumns, beanClass);
    }

    /**
     * Replaces the text field's verifier parameters with the form environment, a validInput flag
     * and the current text.
     */
    @Override
    protected ScriptParameter[] getInputVerifierParameters() {
        return new ScriptParameter[] {
                new ScriptParameter("formEnvironment", FormEnvironment.class),
                new ScriptParameter("validInput", Boolean.TYPE),
                new ScriptParameter("text", String.class),
        };
    }

    /**
     * Sets the category on the passed descriptor and returns it so it can be wrapped directly in
     * addPropertyDescriptor.
     */
    protected Install4JPropertyDescriptor applyFormatCategory(Install4JPropertyDescriptor d) {
        d.setPropertyCategory("Format");
        return d;
    }

    /**
     * Not called by this constructor; subclasses call it when they want the option, as the integer
     * text field does.
     */
    protected void addAllowsInvalidDescriptor() {
        addPropertyDescriptor(applyFormatCategory(Install4JPropertyDescriptor.create(allowsInvalidProperty,
                getBeanClass(), "Allow invalid input",
                "If set, invalid input will be allowed during editing. When the " + getCategoryName().toLowerCase() +
                " loses focus, invalid input will not be accepted, so the final value is guaranteed to be valid in any case.")));
    }
}
