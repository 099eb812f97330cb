/*
 * Serves as the shared base for spinner form components. Each subclass supplies its runtime bean
 * class through the constructor and its value type through getValueClass. The base class registers
 * the variable descriptor, offers a helper that files descriptors under "Spinner", and validates
 * only the variable.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;

public abstract class SpinnerComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    protected SpinnerComponentBeanInfo(String displayName, String description, String propertyCategory, Integer sortIndex, Class beanClass) {
        super(displayName, description, propertyCategory, sortIndex, beanClass);

        // getValueClass() is an abstract call made from the base constructor, so it runs before
        // the subclass's instance fields are initialized. Overrides must return a value that does
        // not depend on those fields.
        FormComponentUtil.addVariableDescriptor(this, getValueClass());
    }

    /**
     * The returned class becomes the variable's value type registered above.
     */
    protected abstract Class getValueClass();

    /**
     * Returns the same descriptor after setting its category, so subclasses can wrap create(...)
     * inline.
     */
    protected Install4JPropertyDescriptor categorizeSpinner(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Spinner");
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
