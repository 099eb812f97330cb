/*
 * Base bean info for form components that have a leading label. Both constructors pass their
 * arguments to the parent and then call init. init adds a help text property and, if the subclass
 * reports itself as focusable, a request-focus property in the user input category. Subclass
 * constructors add their own properties after this base setup has run.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

public abstract class LeadingLabelComponentBeanInfo extends AbstractLabelWithIconComponentBeanInfo {
    private static final String PROPERTY_HELP_TEXT = "helpText";
    private static final String PROPERTY_REQUEST_FOCUS = "requestFocus";

    protected LeadingLabelComponentBeanInfo(String name, @HtmlText String desc, String category, Integer sortKey, Class<? extends LeadingLabelComponent> beanClass) {
        super(name, desc, category, sortKey, beanClass);
        init();
    }

    /**
     * A variant that also passes a customizer class to the parent and then runs the same init.
     */
    protected LeadingLabelComponentBeanInfo(String name, @HtmlText String desc, String category, Integer sortKey, Class<? extends LeadingLabelComponent> beanClass, Class customizerClass) {
        super(name, desc, category, sortKey, beanClass, customizerClass);
        init();
    }

    /**
     * Runs inside the base constructor, before any subclass constructor body runs. An isFocusable
     * override used here therefore cannot rely on fields that a subclass initialises.
     */
    private void init() {
        addPropertyDescriptor(categoryHelp(Install4JPropertyDescriptor.create(PROPERTY_HELP_TEXT, getBeanClass(), "Help text", "If a text is entered into this property, a tooltip label with a help icon will be " +
                "created on the right side of the form component that will display the help text when the user hovers " +
                "with the mouse above the icon. The text can be plain text or HTML. For multi-line labels, use HTML like this: <tt>&lt;html&gt;This is line one&lt;br&gt;" +
                "This is line two&lt;/tt&gt;&lt;/html&gt;.</tt>", "html")));

        if (isFocusable()) {
            Install4JPropertyDescriptor descriptor = Install4JPropertyDescriptor.create(PROPERTY_REQUEST_FOCUS, getBeanClass(), "Request focus",
                    "If selected, the form component will request the focus after the form is activated. If you have " +
                            "multiple form components in a single form that have this property selected, the result is undefined.");
            // Gives the request-focus descriptor a fixed sort key of 10000 before it is
            // categorised and added.
            descriptor.setSortKey(10000);
            addPropertyDescriptor(FormComponentUtil.categoryUserInput(descriptor));
        }
    }

    /**
     * Sets the "Help" category on the given descriptor and returns the same object, so calls can
     * wrap create inline. Subclasses can use it for their own help properties.
     */
    protected Install4JPropertyDescriptor categoryHelp(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Help");
        return pd;
    }
}
