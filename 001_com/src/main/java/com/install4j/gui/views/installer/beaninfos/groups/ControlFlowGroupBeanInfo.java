/*
 * Base for groups that steer the installer's control flow. Its constructor adds two boolean script
 * properties, conditionExpression and loopExpression, both in the "Control Flow" category. Their
 * help texts are built from the group name and two hooks that each subclass fills in.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.config.content.ContentType;

public abstract class ControlFlowGroupBeanInfo extends GroupBeanInfo {
    protected ControlFlowGroupBeanInfo(String name, String description, Class beanClass, ContentType contentType) {
        super(name, description, beanClass, contentType);
        // For "Action group" this text reads "evaluated just before the action is executed … the
        // entire action group will be skipped". Both hooks are called during this constructor,
        // before the subclass constructor body runs, so an override must not read subclass
        // instance fields.
        addPropertyDescriptor(applyControlFlowCategory(ScriptPropertyDescriptor.create("conditionExpression", getBeanClass(), "Condition expression",
                "This expression is evaluated just before the " + getItemNoun() + " " + getStateDescription() + ". If the expression or script returns <tt>false</tt>, the entire "
                        + name.toLowerCase() + " will be skipped.", boolean.class, null)));
        addPropertyDescriptor(applyControlFlowCategory(ScriptPropertyDescriptor.create("loopExpression", getBeanClass(), "Loop expression",
                "This expression is evaluated when the end of the " + name.toLowerCase() + " is reached. If it returns <tt>true</tt>, " +
                        "all " + getItemNoun() + "s will be repeated.", boolean.class, null)));
    }

    // Verb phrase used in the condition expression help text, e.g. "is executed".
    protected abstract String getStateDescription();

    // Singular noun for the elements contained in the group, e.g. "action".
    protected abstract String getItemNoun();

    protected Install4JPropertyDescriptor applyControlFlowCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory("Control Flow");
        return desc;
    }
}
