/*
 * Describes the multi-line text area form component on top of TextComponentBeanInfo, which already
 * adds the variable, validators, initial text and font. It adds size, fill and wrapping properties
 * under the "Text area" category. It overrides the category name and the text context, and it
 * extends validation with a rows check.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.TextAreaComponent;

import java.beans.PropertyDescriptor;

public class TextAreaComponentBeanInfo extends TextComponentBeanInfo {
    private static final Class textAreaClass = TextAreaComponent.class;

    private static final String columnsPropertyName = "columns";
    private static final String rowsPropertyName = "rows";
    private static final String lineWrapPropertyName = "lineWrap";
    private static final String wrapWordStylePropertyName = "wrapWordStyle";
    private static final String useLabelFontPropertyName = "useLabelFont";

    public TextAreaComponentBeanInfo() {
        // A null sort index is passed; the "Text fields" group is fixed by TextComponentBeanInfo.
        super("Text area", "A text area with an optional leading label. The user input is saved to a variable.", null, textAreaClass);

        // Per its help text, zero columns means the area fills the horizontal space. Rows, by
        // contrast, must be positive, as validateBean enforces.
        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(columnsPropertyName, getBeanClass(), "Text area columns", "The width of the text area, expressed as a multiple of the width of the character 'm'. If zero, the text area will fill the entire horizontal space.")));
        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(rowsPropertyName, getBeanClass(), "Text area rows", "The height of the text area, expressed as a multiple of line heights. Must be greater than zero.")));

        // This sits between the size and wrap properties and reuses getCategoryName(), so the
        // fill-vertical property lands in the same "Text area" category.
        FormComponentUtil.addFillVerticalDescriptor(this, getCategoryName());

        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(lineWrapPropertyName, getBeanClass(), "Wrap lines", "If selected, lines will wrap at the end of the text area. Otherwise a horizontal scroll bar will be show when needed.")));
        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(wrapWordStylePropertyName, getBeanClass(), "Wrap entire words", "This property is only relevant when lines are wrapped. If set, lines will wrap on word boundaries if possible.")));

        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(useLabelFontPropertyName, getBeanClass(), "Use label font", "If selected, the default label font is used and other font settings are ignored.")));
    }

    /**
     * The super constructor calls this before this class's fields are set, which works because it
     * returns a literal. The lower-cased form, "text area", is what the super constructor passes
     * to the input-verifier descriptor.
     */
    @Override
    protected String getCategoryName() {
        return "Text area";
    }

    /**
     * "multiline" is passed as the context for the initial text and empty-check descriptors.
     * TextComponentBeanInfo uses null by default.
     */
    @Override
    protected String getTextContext() {
        return "multiline";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The variable check runs first, so a variable error is reported before any rows error.
        super.validateBean(bean);

        PropertyDescriptor rows = findPropertyDescriptor(rowsPropertyName);

        // The cast and intValue() assume the rows property holds a non-null Integer. A null value
        // would throw a NullPointerException here rather than a BeanValidationException.
        int r = ((Integer)getPropertyValue(rows, bean)).intValue();
        // For example, 0 or -1 rows is rejected with the error tied to "rows", while 1 passes.
        if (r <= 0)
            throw new BeanValidationException("The number of rows must be greater than zero.", rowsPropertyName);
    }
}
