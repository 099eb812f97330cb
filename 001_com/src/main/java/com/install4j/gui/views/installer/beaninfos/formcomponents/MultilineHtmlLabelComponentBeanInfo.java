/*
 * Registers the multi-line HTML label as a form component with one HTML property in the Label
 * category. As a BeanValidator it requires that property to be non-empty. The private
 * labelCategory helper sets the category and returns the descriptor, so create() can be wrapped
 * inline.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.MultilineHtmlLabelComponent;

public class MultilineHtmlLabelComponentBeanInfo extends FormComponentBeanInfo implements BeanValidator {

    public MultilineHtmlLabelComponentBeanInfo() {
        super("Multi-line HTML label", "A multi-line label that wraps text as needed and displays simple HTML. In " +
                "particular you can include HTML links that open a browser.", "Labels and " +
                "spacers", null, componentClass);
        // The trailing "html" argument goes to create next to the description, as it does for the
        // help text in LeadingLabelComponentBeanInfo.
        addPropertyDescriptor(labelCategory(Install4JPropertyDescriptor.create(labelHtmlPropertyName,
                getBeanClass(), "HTML", "The HTML for the label. The value should start with &lt;html&gt;, " +
                "otherwise the plain text will be displayed. You can include HTML links that open a browser when " +
                "clicked by the user. URLs in &lt;a href=\"...\"&gt; links should start with <tt>http://</tt> or " +
                "<tt>file://</tt>.", "html")));
    }

    private static final Class componentClass = MultilineHtmlLabelComponent.class;
    private static final String labelHtmlPropertyName = "labelHtml";

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only emptiness is tested. A value that does not start with html passes here, and the
        // description says it is then shown as plain text.
        checkNotEmpty(labelHtmlPropertyName, bean);
    }

    private Install4JPropertyDescriptor labelCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Label");
        return pd;
    }

}
