/*
 * Describes the action group for the installer editor. The constructor hands its display name,
 * help text, bean class and ACTION content type to the control-flow base, which adds the condition
 * and loop expressions. It then sets the icons and adds two error-handling properties. The base
 * constructor calls getItemNoun and getStateDescription, so the strings returned here become part
 * of the inherited help texts.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.config.content.ContentType;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.groups.ActionGroup;

import javax.swing.Icon;

public class ActionGroupBeanInfo extends ControlFlowGroupBeanInfo {
    public static final Icon smallIcon = IconLoader.loadIcon("action_group_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("action_group_24.png");

    public ActionGroupBeanInfo() {
        super("Action group", "An action group contains multiple actions that can be disabled with a single condition expression on the group.", ActionGroup.class, ContentType.ACTION);
        setIcons(smallIcon, largeIcon);
        // These two descriptors are added after the inherited conditionExpression and
        // loopExpression. Unlike those, they pass through BeanInfoUtil.prepareDescriptor instead
        // of a category helper.
        addPropertyDescriptor(BeanInfoUtil.prepareDescriptor(Install4JPropertyDescriptor.create("onErrorBreakGroup", getBeanClass(),
                "On error break group",
                "If selected, and one of the contained actions returns with an error, the control flow will step out of the action group and continue with the next element after the group. This behavior only takes effect if the problematic action has its failure strategy set to \"Continue on failure\".")));
        addPropertyDescriptor(BeanInfoUtil.prepareDescriptor(Install4JPropertyDescriptor.create("defaultErrorMessage", getBeanClass(),
                "Default error message", "A default error message used by all actions that have no dedicated error message.")));
    }

    @Override
    protected String getItemNoun() {
        // The base constructor reads this value before this class's constructor body runs, so it
        // has to stay a constant. With "action", the loop help reads "all actions will be
        // repeated".
        return "action";
    }

    @Override
    protected String getStateDescription() {
        // Combined with the noun, the condition help reads "evaluated just before the action is
        // executed".
        return "is executed";
    }

}
