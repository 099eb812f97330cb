/*
 * Extends the label bean info with a help-text property and, for components that use mnemonics, a
 * request-focus property. Both constructors add these only after the superclass constructor has
 * registered its own descriptors, so they come after the inherited ones. Subclasses can reuse
 * helpCategory to file more descriptors under the Help category.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

public class LeadingLabelComponentBeanInfo extends AbstractLabelComponentBeanInfo {
    private static final String helpTextPropertyName = "helpText";
    private static final String requestFocusPropertyName = "requestFocus";

    public LeadingLabelComponentBeanInfo(String name, String summary, String category, Integer sortPriority, Class beanClass) {
        super(name, summary, category, sortPriority, beanClass);
        addHelpAndFocusProperties();
    }

    public LeadingLabelComponentBeanInfo(String name, String summary, String category, Integer sortPriority, Class beanClass, Class defaultsClass) {
        super(name, summary, category, sortPriority, beanClass, defaultsClass);
        addHelpAndFocusProperties();
    }

    private void addHelpAndFocusProperties() {
        addPropertyDescriptor(helpCategory(Install4JPropertyDescriptor.create(helpTextPropertyName, getBeanClass(), "Help text", "If a text is entered into this property, a tooltip label with a help icon will be created on the right side of the form component that will display the help text when the user hovers with the mouse above the icon. The text can be plain text or HTML. For multi-line labels, use HTML like this: <tt>&lt;html&gt;This is line one&lt;br&gt;This is line two&lt;/tt&gt;.", "html")));
        // usesMnemonics is a virtual call made during construction, so a subclass override decides
        // this. Such an override must not rely on its own instance fields, because the subclass
        // constructor body has not run yet.
        if (usesMnemonics()) {
            addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(requestFocusPropertyName, getBeanClass(), "Request focus", "If selected, the form component will request the focus after the form is activated. If you have multiple form components in a single form that have this property selected, the result is undefined.").setSortKey(10000)));
        }
    }

    /**
     * Sets the category on the given descriptor and returns that same object, so the call can wrap
     * create() inline inside addPropertyDescriptor.
     */
    protected Install4JPropertyDescriptor helpCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Help");
        return pd;
    }

}
