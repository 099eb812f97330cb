/*
 * Describes the hyperlink URL label form component in the "Action components" category, with a
 * hyperlink text and a URL property. validateBean requires both to be filled in and then hands the
 * URL to the shared protocol check.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.HyperlinkLabelComponent;

public class HyperlinkLabelComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final Class beanClass = HyperlinkLabelComponent.class;
    private static final String hyperlinkTextProperty = "hyperlinkText";
    private static final String urlProperty = "url";

    public HyperlinkLabelComponentBeanInfo() {
        super("Hyperlink URL label", "A label that displays a hyperlink. When the user clicks on the hyperlink, " +
                "the appropriate action is performed, depending on the protocol of the URL.", "Action components", null, beanClass);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(hyperlinkTextProperty,
                getBeanClass(), "Hyperlink text",
                "The text that is displayed on the hyperlink label."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(urlProperty,
                getBeanClass(), "URL",
                "The URL for the hyperlink. For example <tt>http://www.company.example</tt>"));
    }

    /**
     * The protocol check runs only after both emptiness checks have passed, so an empty URL fails
     * as empty and is never checked for its protocol.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(hyperlinkTextProperty, bean);
        checkNotEmpty(urlProperty, bean);
        BeanInfoUtil.validateUrlProtocol(urlProperty, this, bean);
    }
}
