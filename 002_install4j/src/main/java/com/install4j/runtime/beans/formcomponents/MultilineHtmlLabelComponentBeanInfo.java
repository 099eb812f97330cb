/*
 * Describes the multi-line HTML label form component. The constructor adds one required HTML
 * property, the selectable-text flag and the label widget style properties, minus two excluded
 * style names. validateBean only requires the HTML text to be non-empty.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class MultilineHtmlLabelComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {

    private static final Class<MultilineHtmlLabelComponent> BEAN_CLASS = MultilineHtmlLabelComponent.class;

    private static final String PROPERTY_LABEL_HTML = "labelHtml";

    public MultilineHtmlLabelComponentBeanInfo() {
        super("Multi-line HTML label", "A multi-line label that wraps text as needed and displays simple HTML. In particular, " +
                "you can include HTML links that open a browser.", "Labels and spacers", null, BEAN_CLASS);

        // The trailing "html" argument is passed through to the descriptor factory unchanged. This
        // is the only property placed in the "Label" category by categoryLabel.
        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_LABEL_HTML, getBeanClass(), "HTML",
                "The HTML for the label. The value should start with &lt;html&gt;, otherwise the plain text will be displayed " +
                        "in the preview. You can include HTML links that open a browser when clicked by the user. URLs in " +
                        "&lt;a href=\"...\"&gt; links should start with <tt>http://</tt>, <tt>https://</tt> or <tt>file://</tt>.", "html")));

        FormComponentUtil.addIsMakeTextSelectableProperty(this);
        // The method reference is handed as a filter to the widget-style helper.
        // filterWidgetStyleProperty decides which names it keeps.
        BeanInfoUtil.addWidgetStyleProperties(this, "Widget style", "Label", this::filterWidgetStyleProperty);
    }

    /**
     * Returns false for exactly "iconTextGap" and "disabledForegroundColor", and true for any
     * other name. s must not be null, because equals is called on it.
     */
    private boolean filterWidgetStyleProperty(String s) {
        return !s.equals("iconTextGap") && !s.equals("disabledForegroundColor");
    }

    /**
     * Does not call super.validateBean, so the only rule enforced is a non-empty labelHtml.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_LABEL_HTML, bean);
    }

    /**
     * Same set-and-return pattern as the other category helpers, with the category fixed to
     * "Label".
     */
    private Install4JPropertyDescriptor categoryLabel(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Label");
        return propertyDescriptor;
    }
}
