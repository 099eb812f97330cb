package com.install4j.api.formcomponents;

/**
 * Base of form components; the form environment is set when the component is placed on a form.
 */
public abstract class AbstractFormComponent implements FormComponent {

    private FormEnvironment formEnvironment;

    public FormEnvironment getFormEnvironment() {
        return formEnvironment;
    }

    public void setFormEnvironment(FormEnvironment formEnvironment) {
        this.formEnvironment = formEnvironment;
    }
}
