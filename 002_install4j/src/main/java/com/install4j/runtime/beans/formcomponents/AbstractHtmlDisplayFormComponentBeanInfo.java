package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.AbstractHtmlDisplayFormComponent.TextSource;

/**
 * Base bean info for scroll panels that display a text, entered directly or read from a localizable
 * file.
 */
public abstract class AbstractHtmlDisplayFormComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_TEXT_SOURCE = "textSource";
    private static final String PROPERTY_DISPLAYED_TEXT = "displayedText";
    private static final String PROPERTY_DISPLAYED_TEXT_FILE = "displayedTextFile";

    /**
     * @param textKind what is displayed, e.g. "text" or "license", as used in the help texts
     */
    protected AbstractHtmlDisplayFormComponentBeanInfo(String name, @HtmlText String description, String textKind, Class<? extends AbstractHtmlDisplayFormComponent> beanClass) {
        super(name, description, FormComponentCategories.SPECIAL_SELECTORS, null, beanClass);

        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_TEXT_SOURCE, getBeanClass(), "Text source",
                "Whether the " + textKind + " is entered directly or read from a file.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_TEXT_SOURCE, Install4JPropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT, getBeanClass(), "Displayed " + textKind,
                "The " + textKind + " that is displayed. If it starts with &lt;html&gt;, it is displayed as HTML, otherwise as plain text.", "html"))
                .setVisibilityDiscriminator((bean, value) -> value == TextSource.DIRECT));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_TEXT_SOURCE, FilePropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT_FILE, getBeanClass(), "Displayed file",
                "The file with the " + textKind + " that is displayed, plain text or HTML. You can enter separate files for all supported languages.",
                FileSelectionMode.FILES_ONLY, new String[] {"txt", "html", "htm"}, "Text and HTML files"))
                .setVisibilityDiscriminator((bean, value) -> value == TextSource.FILE));
        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(FormComponentUtil.PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name",
                "Optionally, the name of a variable to which the actually displayed " + textKind + " is saved. This is useful for a localized " + textKind + ".",
                FormComponentUtil.PROPERTY_VARIABLE_NAME).setVariableValueClass(String.class)));
        FormComponentUtil.addFillVerticalDescriptor(this, getBeanDescriptor().getDisplayName());
    }

    protected Install4JPropertyDescriptor categoryHtmlDisplay(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getBeanDescriptor().getDisplayName());
        return propertyDescriptor;
    }

    /**
     * The text or the file is required, depending on the text source.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        if (((AbstractHtmlDisplayFormComponent)bean).getTextSource() == TextSource.FILE) {
            checkNotEmpty(PROPERTY_DISPLAYED_TEXT_FILE, bean);
        } else {
            checkNotEmpty(PROPERTY_DISPLAYED_TEXT, bean);
        }
    }
}
