/*
 * Describes the editable properties of the text display component and validates it. The
 * constructor registers the base descriptor, then the text properties from InfoScreenHelper, a
 * variable-name property and the vertical fill property, grouping the added ones under the bean's
 * display name. validateBean hands the whole check to InfoScreenHelper.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.InfoScreenHelper;

/**
 * Base bean info for scroll panels that display a text, entered directly or read from a localizable
 * file.
 */
public abstract class AbstractHtmlDisplayFormComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {

    /**
     * @param textKind what is displayed, e.g. "text" or "license", as used in the help texts
     */
    protected AbstractHtmlDisplayFormComponentBeanInfo(String name, @HtmlText String description, String textKind, Class<? extends AbstractHtmlDisplayFormComponent> beanClass) {
        super(name, description, FormComponentCategories.SPECIAL_SELECTORS, null, beanClass);
        // Runs after super, so the bean descriptor and its display name already exist when they
        // are passed along with textKind.
        InfoScreenHelper.addProperties(this, textKind, getBeanDescriptor().getDisplayName());
        // The help text is built from textKind: for example, "license" yields "...the actually
        // displayed license is saved. This is useful for a localized license." The variable's
        // values are declared as String.
        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(FormComponentUtil.PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name",
                "Optionally, the name of a variable to which the actually displayed " + textKind + " is saved. This is useful for a localized " + textKind + ".",
                FormComponentUtil.PROPERTY_VARIABLE_NAME).setVariableValueClass(String.class)));
        // Added last, after the variable-name property, and keyed to the same display name.
        FormComponentUtil.addFillVerticalDescriptor(this, getBeanDescriptor().getDisplayName());
    }

    /**
     * Puts a descriptor in the category named by the bean's display name and returns the same
     * instance, so it can wrap a create call inline.
     */
    protected Install4JPropertyDescriptor categoryHtmlDisplay(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getBeanDescriptor().getDisplayName());
        return propertyDescriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Any BeanValidationException thrown by the helper propagates to the caller unchanged.
        InfoScreenHelper.validate(bean, this);
    }
}
