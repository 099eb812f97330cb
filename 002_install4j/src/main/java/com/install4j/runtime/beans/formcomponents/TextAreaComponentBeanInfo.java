/*
 * Describes the text area form component on top of AbstractTextAreaComponentBeanInfo. It adds
 * line-wrap and word-wrap settings, filing both with categoryText under the "Text area" category
 * that getTextCategory returns.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class TextAreaComponentBeanInfo extends AbstractTextAreaComponentBeanInfo {
    private static final Class<TextAreaComponent> BEAN_CLASS = TextAreaComponent.class;

    private static final String PROPERTY_LINE_WRAP = "lineWrap";
    private static final String PROPERTY_WRAP_WORD_STYLE = "wrapWordStyle";

    public TextAreaComponentBeanInfo() {
        super("Text area", "A text area with an optional leading label. The user input is saved to a variable.", BEAN_CLASS);

        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_LINE_WRAP, getBeanClass(), "Wrap lines", "If selected, lines will wrap at the end of the text area. Otherwise, a horizontal scroll bar will be show when needed.")));
        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_WRAP_WORD_STYLE, getBeanClass(), "Wrap entire words", "This property is only relevant when lines are wrapped. If set, lines will wrap on word boundaries if possible.")));
    }

    @Override
    protected String getTextCategory() {
        return "Text area";
    }
}
