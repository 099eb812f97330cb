/*
 * Describes the installation components selector. The constructor registers a selection-change
 * script under "Component Selector", then calls DescriptionUtil.initBean, then adds a
 * vertical-fill property in the same category. The component has no validation of its own.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.DescriptionUtil;

@BeanInfo
public class ComponentSelectorComponentBeanInfo extends SystemFormComponentBeanInfo {

    /**
     * Public, unlike the other property names here, so it can be referenced from outside this
     * class.
     */
    public static final String PROPERTY_SELECTION_CHANGED_SCRIPT = "selectionChangedScript";
    private static final String CATEGORY_COMPONENT_SELECTOR = "Component Selector";

    public ComponentSelectorComponentBeanInfo() {
        super("Installation components selector", "A form component that displays all installation components and asks the user which components should be installed.", "Special selectors and displays", false, null, ComponentSelectorComponent.class, null);
        // One user toggle can invoke the script several times, once per installation component
        // whose state changes. The dependency flag is false only for the component that was
        // actually toggled.
        addPropertyDescriptor(categoryComponentSelector(ScriptPropertyDescriptor.create(PROPERTY_SELECTION_CHANGED_SCRIPT, getBeanClass(), "Selection change script", "A script that is invoked each time the selection state of a component is changed. If a component has dependencies that are changed as well, or if entire folders are toggled, this script will be called repeatedly, once for each installation component whose selection state is changed. If the <tt>dependency</tt> parameter is <tt>false</tt>, this tells you that the corresponding installation component belongs to the node that the user has actually toggled. If a folder is toggled, <tt>dependency</tt> will be <tt>true</tt> for all installation components.", void.class,
                new ScriptParameter[] {
                        new ScriptParameter("installationComponentSetup", InstallationComponentSetup.class),
                        new ScriptParameter("dependency", boolean.class)
                }
        )));

        DescriptionUtil.initBean(this);

        FormComponentUtil.addFillVerticalDescriptor(this, CATEGORY_COMPONENT_SELECTOR);
    }

    /**
     * Returns the result of setPropertyCategory directly, which is the descriptor itself, as the
     * chained calls elsewhere in these classes show.
     */
    private Install4JPropertyDescriptor categoryComponentSelector(Install4JPropertyDescriptor p) {
        return p.setPropertyCategory(CATEGORY_COMPONENT_SELECTOR);
    }
}
