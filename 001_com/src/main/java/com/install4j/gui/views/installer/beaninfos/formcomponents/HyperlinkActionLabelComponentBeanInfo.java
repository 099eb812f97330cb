/*
 * Describes the hyperlink action label form component, a label whose hyperlink runs a script when
 * clicked, in the "Action components" category. The constructor adds a hyperlink text property and
 * a void action script that receives the form environment. validateBean requires both to be filled
 * in.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.HyperlinkActionLabelComponent;

public class HyperlinkActionLabelComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final Class beanClass = HyperlinkActionLabelComponent.class;
    private static final String hyperlinkTextProperty = "hyperlinkText";
    private static final String actionScriptProperty = "actionScript";

    public HyperlinkActionLabelComponentBeanInfo() {
        super("Hyperlink action label", "A label that displays a hyperlink. When the user clicks on the hyperlink, " +
                "an action script is executed", "Action components", null, beanClass);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(hyperlinkTextProperty, getBeanClass(), "Hyperlink text",
                "The text that is displayed on the hyperlink label."));
        // Void.TYPE is given as the return type, so the script returns nothing; its only parameter
        // is the form environment.
        ScriptPropertyDescriptor sd = ScriptPropertyDescriptor.create(actionScriptProperty,
                getBeanClass(), "Action script", "The script that is executed when the hyperlink is clicked by " +
                "the user. The return type is <tt>void</tt>.", Void.TYPE,
                new ScriptParameter[] {
                        new ScriptParameter("formEnvironment", FormEnvironment.class),
                });
        // Tags the script so the code gallery offers action samples.
        sd.setCodeGalleryTags(new String[] {"action"});
        addPropertyDescriptor(sd);
    }

    /**
     * Both the text and the script must be non-empty; the text is checked first, so it is the one
     * reported when both are missing.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(hyperlinkTextProperty, bean);
        checkNotEmpty(actionScriptProperty, bean);
    }
}
