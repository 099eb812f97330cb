/*
 * Base bean info for groups of form components. It fixes the content type to FORM_COMPONENT and
 * adds a visibility script under "Initialization", plus insets and anchor under "Layout". The two
 * protected helpers assign those categories and return the same descriptor, so subclasses can wrap
 * their own descriptors inline the same way.
 */
package com.install4j.runtime.beans.groups;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.config.beans.ContentBeanType;

public class FormComponentGroupBeanInfo extends GroupBeanInfo {
    /**
     * Public category names so that subclasses and other code can place descriptors in the same
     * "Initialization" and "Layout" groups.
     */
    public static final String CATEGORY_INITIALIZATION = "Initialization";
    public static final String CATEGORY_LAYOUT = "Layout";

    private static final String PROPERTY_VISIBILITY_SCRIPT = "visibilityScript";
    private static final String PROPERTY_INSETS = "insets";
    private static final String PROPERTY_ANCHOR = "anchor";

    public FormComponentGroupBeanInfo(String name, @HtmlText String description, Class<? extends FormComponentGroup> beanClass) {
        super(name, description, beanClass, ContentBeanType.FORM_COMPONENT);

        // The visibility script receives the FormEnvironment as "formEnvironment" and must return
        // boolean.
        addPropertyDescriptor(categoryInitialization(ScriptPropertyDescriptor.create(PROPERTY_VISIBILITY_SCRIPT, getBeanClass(),
                "Visibility script", "A script that determines whether form " +
                        "components in the group (and all descendant components in nested groups) " +
                        "will be visible or not. This works for both GUI and console modes. In GUI " +
                        "mode, the script will be invoked each time just before the form components are initialized. " +
                        "Visibility scripts of nested form components can further hide single form " +
                        "components, but they cannot show them if a parent layout group is already hidden.",
                boolean.class, new ScriptParameter[] {
                        new ScriptParameter("formEnvironment", FormEnvironment.class)
                })));

        // The insets value is described as four numbers in top;left;bottom;right order.
        addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(PROPERTY_INSETS, getBeanClass(), "Insets",
                "The insets around the entire group. The format is top;left;bottom;right, use the " +
                        "drop-down button at the right side to show the insets editor.")));
        addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(PROPERTY_ANCHOR, getBeanClass(), "Anchor",
                "The position in the available space where the group is anchored in the layout. " +
                        "This is only relevant if the group takes less space than the cell that is created by " +
                        "the surroundings.")));
    }

    /**
     * Both helpers change the descriptor they receive in place and hand it back for chaining.
     */
    protected Install4JPropertyDescriptor categoryInitialization(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(CATEGORY_INITIALIZATION);
        return descriptor;
    }

    protected Install4JPropertyDescriptor categoryLayout(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(CATEGORY_LAYOUT);
        return descriptor;
    }
}
