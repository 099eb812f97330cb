/*
 * Registers the hyperlink URL label, whose click behaviour depends on the URL's protocol. The
 * constructor declares the hyperlink text and URL properties and then adds the shared hyperlink
 * label properties. validateBean requires both properties to be non-empty and the URL to pass the
 * common URL check in BeanInfoUtil.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class HyperlinkLabelComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final Class<HyperlinkLabelComponent> BEAN_CLASS = HyperlinkLabelComponent.class;
    private static final String PROPERTY_HYPERLINK_TEXT = "hyperlinkText";
    private static final String PROPERTY_URL = "url";

    public HyperlinkLabelComponentBeanInfo() {
        super("Hyperlink URL label", "A label that displays a hyperlink. When the user clicks on the hyperlink, the appropriate action is performed, " +
                "depending on the protocol of the URL.", "Action components", null, BEAN_CLASS);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HYPERLINK_TEXT, getBeanClass(), "Hyperlink text",
                "The text that is displayed on the hyperlink label."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_URL, getBeanClass(), "URL",
                "The URL for the hyperlink. For example <tt>https://www.example.example</tt>"));
        addHyperlinkLabelProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Emptiness is checked before the URL format, so a blank URL is reported as empty before
        // checkUrl sees it.
        checkNotEmpty(PROPERTY_HYPERLINK_TEXT, bean);
        checkNotEmpty(PROPERTY_URL, bean);
        BeanInfoUtil.checkUrl(PROPERTY_URL, this, bean);
    }
}
