/*
 * Describes form components that run something when clicked: either one script or a list of
 * actions, chosen by configurableActionType. The constructor registers nothing itself. Subclasses
 * call addActionProperties and implement mainCategory to place the action-type descriptor. The
 * script and action-list descriptors are reparented under the action type, and each is visible
 * only when the action type matches it. validateBean requires a non-empty script only in SCRIPT
 * mode.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionListPropertyDescriptor;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.ConfigurableActionType;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public abstract class ActionComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_CONFIGURABLE_ACTION_TYPE = "configurableActionType";
    private static final String PROPERTY_ACTION_SCRIPT = "actionScript";
    private static final String PROPERTY_ACTION_LIST = "actionList";
    
    public ActionComponentBeanInfo(String name, @HtmlText String shortDescription, String propertyCategory, Integer ordinal, Class<? extends ActionComponent> beanClass) {
        super(name, shortDescription, propertyCategory, ordinal, beanClass);
    }

    /**
     * The action type is added first because the two following descriptors are reparented under
     * its property name. Each visibility discriminator compares the action type's value with one
     * enum constant.
     */
    protected void addActionProperties() {
        addPropertyDescriptor(mainCategory(Install4JPropertyDescriptor.create(PROPERTY_CONFIGURABLE_ACTION_TYPE, getBeanClass(), "Action type", "The type of the action that should be executed by the button is clicked. You can either choose to configure a single script or an entire list of actions.")));

        // Shown only when the action type is SCRIPT. The script receives the form environment,
        // returns void and is tagged "action" for the code gallery.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CONFIGURABLE_ACTION_TYPE, ScriptPropertyDescriptor.create(PROPERTY_ACTION_SCRIPT, getBeanClass(), "Action script", "The script that is executed when the button is clicked by the user. The return type is <tt>void</tt>.", void.class, new ScriptParameter[] { new ScriptParameter("formEnvironment", FormEnvironment.class) }).setCodeGalleryTags(new String[] { "action" }).setVisibilityDiscriminator((bean, o) -> o == ConfigurableActionType.SCRIPT)));

        // Shown only when the action type is ACTION_LIST. It uses the "noRollback" action key and
        // passes the form environment to the scripts of its actions.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CONFIGURABLE_ACTION_TYPE, ActionListPropertyDescriptor.create(PROPERTY_ACTION_LIST, getBeanClass(), "Action list", "A list of actions that is executed when the button is clicked by the user.").setActionKeys(new String[] { "noRollback" }).setExtraScriptParameters(new ScriptParameter[] { new ScriptParameter("formEnvironment", FormEnvironment.class) }).setVisibilityDiscriminator((bean, o) -> o == ConfigurableActionType.ACTION_LIST)));

    }
    
    /**
     * The bean is cast to ActionComponent, so any other bean type passed in fails with
     * ClassCastException. In ACTION_LIST mode nothing beyond the superclass checks is required
     * here.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        if (((ActionComponent) bean).getConfigurableActionType() == ConfigurableActionType.SCRIPT) {
            checkNotEmpty(PROPERTY_ACTION_SCRIPT, bean);
        }

    }

    /**
     * Lets each subclass choose the property category of the action-type descriptor.
     */
    protected abstract Install4JPropertyDescriptor mainCategory(Install4JPropertyDescriptor p);
}
