/*
 * Adds text-area properties (columns, rows, vertical fill and use of the label font) on top of the
 * text component properties, all in the text category. Validation adds a rows check after the
 * inherited checks. No property category is passed to the superclass.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;

public abstract class AbstractTextAreaComponentBeanInfo extends TextComponentBeanInfo {
    private static final String PROPERTY_COLUMNS = "columns";
    private static final String PROPERTY_USE_LABEL_FONT = "useLabelFont";

    public AbstractTextAreaComponentBeanInfo(String name, @HtmlText String shortDescription, Class<? extends AbstractTextAreaComponent> beanClass) {
        super(name, shortDescription, null, beanClass);

        // Columns is a width in multiples of the width of 'm'. The value zero has its own meaning:
        // the area fills the horizontal space.
        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_COLUMNS, getBeanClass(), "Text area columns", "The width of the text area, expressed as a multiple of the width of the character 'm'. If zero, the text area will fill the entire horizontal space.")));
        // Rows and vertical fill come from shared helpers and use the same text category as the
        // properties added directly here.
        FormComponentUtil.addRowsProperty(this, getTextCategory());
        FormComponentUtil.addFillVerticalDescriptor(this, getTextCategory());
        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_USE_LABEL_FONT, getBeanClass(), "Use label font", "If selected, the default label font is used and other font settings are ignored.")));
    }

    /**
     * Supplies "multiline" to the superclass as the context for the initial text, instead of the
     * superclass's own value.
     */
    @Override
    protected String getInitialTextContext() {
        return "multiline";
    }

    /**
     * The rows check runs only after the inherited text checks have passed without throwing.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateRows(bean, this);
    }

}
