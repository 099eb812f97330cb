/*
 * Abstract base for screen bean infos that display text. The constructor registers a variableName
 * property, then passes the subclass's screen key to InfoScreenHelper, which adds the remaining
 * properties. Validation is delegated to the same helper, so subclasses supply only the key.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.InfoScreenHelper;

/**
 * Base class for screens that display a text to the user.
 *
 */
public abstract class InfoScreenBeanInfo extends ScreenBeanInfo implements BeanValidator {
    private static final String  variableNameProperty = "variableName";

    protected InfoScreenBeanInfo(String name, String description, final String category, Integer sortKey, Class cls) {
        super(name, description, category, true, false, sortKey, cls);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Variable name", "Optionally, you can save the actually displayed text to a variable. " +
                "Enter the variable name without the installer prefix and the percent signs. This is useful if you have a " +
                "localized license text and want to save the actually displayed text with a \"Write text to a file\" " +
                "action later on.", variableNameProperty).setVariableValueClass(String.class).setSortKey(1000));

        // getScreenKey runs here, inside the base constructor and before subclass fields are
        // initialized, so implementations must return a value that does not rely on instance
        // fields, as LicenseScreenBeanInfo does with a literal.
        InfoScreenHelper.addProperties(this, getScreenKey(), null);
    }

    protected abstract String getScreenKey();

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        InfoScreenHelper.validate(bean, this);
    }
}
