/*
 * Base for form component groups. It registers FORM_COMPONENT as the content type and adds three
 * properties shared by every such group: a visibility script in the "Initialization" category, and
 * insets and anchor in the "Layout" category. Each category helper sets the category on the
 * descriptor and returns that same descriptor, so it can wrap a create call inline. Subclasses
 * reuse applyLayoutCategory for their own layout properties.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.config.content.ContentType;

public class FormComponentGroupBeanInfo extends GroupBeanInfo {
    /**
     * These property names are passed, together with getBeanClass(), to the descriptor factories.
     */
    private static final String visibilityScriptKey = "visibilityScript";
    private static final String insetsKey = "insets";
    private static final String anchorKey = "anchor";

    public FormComponentGroupBeanInfo(String name, String description, Class beanClass) {
        super(name, description, beanClass, ContentType.FORM_COMPONENT);
        // The visibility script must return boolean. It receives exactly one parameter,
        // formEnvironment, of type FormEnvironment.
        addPropertyDescriptor(applyInitializationCategory(
                ScriptPropertyDescriptor.create(visibilityScriptKey, getBeanClass(),
                        "Visibility script",
                        "A script that determines whether form components in the group (and all descendant components in " +
                        "nested groups) will be visible or not. This works for both GUI and console " +
                        "modes. In GUI mode, the script will be invoked each time just before the form components " +
                        "are initialized. Visibility scripts of nested form components can further hide " +
                        "single form components, but they cannot show them if a parent layout group is already hidden.", boolean.class, new ScriptParameter[]{new ScriptParameter("formEnvironment", FormEnvironment.class)}
                )));
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(insetsKey, getBeanClass(),
                "Insets", "The insets around the entire group. The format is top;left;bottom;right, use the drop-down button at the right side to show the insets editor.")));
        addPropertyDescriptor(applyLayoutCategory(Install4JPropertyDescriptor.create(anchorKey, getBeanClass(),
                "Anchor", "The position in the available space where the group is anchored in the layout. This is only relevant if the group takes less space than the cell that is created by the surroundings.")));
    }

    protected Install4JPropertyDescriptor applyInitializationCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory("Initialization");
        return desc;
    }

    protected Install4JPropertyDescriptor applyLayoutCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory("Layout");
        return desc;
    }
}
