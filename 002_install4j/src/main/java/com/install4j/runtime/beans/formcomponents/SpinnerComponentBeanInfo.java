/*
 * Abstract base for spinner form component descriptors. Its constructor registers a value-change
 * script that receives the form environment and the new value. It then adds a variable descriptor
 * whose type each subclass supplies, and text component style properties filtered through
 * filterPropertyName. Subclasses must implement getVariableValueClass and can file their own
 * descriptors with categorySpinner. validateBean adds the variable check after the superclass
 * checks.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class SpinnerComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_VALUE_CHANGED_SCRIPT = "valueChangedScript";
    private static final String SPINNER_CATEGORY = "Spinner";

    protected SpinnerComponentBeanInfo(String name, @HtmlText String description, String category, Integer width, Class<? extends SpinnerComponent> beanClass) {
        super(name, description, category, width, beanClass);

        addPropertyDescriptor(FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_VALUE_CHANGED_SCRIPT, getBeanClass(), "Value change script",
                "A script that is executed when the value is changed by the user. This script is " +
                        "only required for advanced customizations of the form screen. The return type is <tt>void</tt>.",
                void.class, new ScriptParameter[]{new ScriptParameter("formEnvironment", FormEnvironment.class),
                new ScriptParameter("value", Object.class)})));

        // getVariableValueClass is called while this constructor runs, before any subclass
        // constructor body, so an implementation must not rely on subclass instance fields.
        FormComponentUtil.addVariableDescriptor(this, getVariableValueClass());
        // filterPropertyName is passed as the filter; it returns false only for
        // nonEditableBackgroundColor and true for every other name.
        BeanInfoUtil.addWidgetStyleProperties(this, "Text component style", SPINNER_CATEGORY, this::filterPropertyName);
    }

    private boolean filterPropertyName(String name) {
        return !name.equals("nonEditableBackgroundColor");
    }

    /**
     * Returns a raw Class that becomes the type of the variable descriptor registered in the
     * constructor.
     */
    protected abstract Class getVariableValueClass();

    protected Install4JPropertyDescriptor categorySpinner(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(SPINNER_CATEGORY);
        return descriptor;
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
    }
}
