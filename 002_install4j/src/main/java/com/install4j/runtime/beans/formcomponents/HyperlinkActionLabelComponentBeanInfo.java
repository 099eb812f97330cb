/*
 * Registers the hyperlink action label as an action component. The constructor adds a hyperlink
 * text property, then the shared hyperlink label properties, then the action properties.
 * Validation runs the inherited checks and then rejects a bean whose hyperlink text is empty.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class HyperlinkActionLabelComponentBeanInfo extends ActionComponentBeanInfo {
    private static final Class<HyperlinkActionLabelComponent> BEAN_CLASS = HyperlinkActionLabelComponent.class;
    private static final String PROPERTY_HYPERLINK_TEXT = "hyperlinkText";

    public HyperlinkActionLabelComponentBeanInfo() {
        super("Hyperlink action label", "A label that displays a hyperlink. When the user clicks on the hyperlink, an action script is executed",
                "Action components", null, BEAN_CLASS);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HYPERLINK_TEXT, getBeanClass(), "Hyperlink text",
                "The text that is displayed on the hyperlink label."));
        addHyperlinkLabelProperties();
        addActionProperties();
    }

    /**
     * Overrides the inherited hook so that it returns each descriptor exactly as passed in,
     * without setting a category on it.
     */
    @Override
    protected Install4JPropertyDescriptor mainCategory(Install4JPropertyDescriptor descriptor) {
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Runs only after the inherited checks have passed, so a base-class failure is reported
        // before an empty hyperlink text.
        checkNotEmpty(PROPERTY_HYPERLINK_TEXT, bean);
    }
}
