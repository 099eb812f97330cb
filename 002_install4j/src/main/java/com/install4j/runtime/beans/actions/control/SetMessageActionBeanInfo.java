/*
 * Declares the set-messages action with two pairs of properties. Each pair is a boolean flag plus
 * the message text it governs: one pair for the status message, one for the detail message. Each
 * text property becomes a child of its flag through setParentProperty, and only the flags are
 * wrapped with categoryGeneral.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class SetMessageActionBeanInfo extends SystemActionBeanInfo {
    private static final String PROPERTY_STATUS_MESSAGE = "statusMessage";
    private static final String PROPERTY_DETAIL_MESSAGE = "detailMessage";
    private static final String PROPERTY_USE_STATUS = "useStatus";
    private static final String PROPERTY_USE_DETAIL = "useDetail";

    public SetMessageActionBeanInfo() {
        super("Set messages",
                "Sets the messages in the progress interface.",
                "Control", true, false, null, SetMessageAction.class);
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        // The flag is created and added with categoryGeneral before the text property that names
        // it as parent.
        Install4JPropertyDescriptor useStatus = Install4JPropertyDescriptor.create(PROPERTY_USE_STATUS, getBeanClass(), "Use status", "If the status message should be set.");
        addPropertyDescriptor(CategoryUtil.categoryGeneral(useStatus));

        // Only setParentProperty is called on the text property. Unlike the children in the
        // progress and installation-directory bean infos, it gets no visibility discriminator.
        Install4JPropertyDescriptor statusMessage = Install4JPropertyDescriptor.create(PROPERTY_STATUS_MESSAGE, getBeanClass(), "Status message", "The status message.").setParentProperty(PROPERTY_USE_STATUS);
        addPropertyDescriptor(statusMessage);

        // Same pattern as the status pair: the detail flag is added in the general category, then
        // the detail text as its child.
        Install4JPropertyDescriptor useDetail = Install4JPropertyDescriptor.create(PROPERTY_USE_DETAIL, getBeanClass(), "Use detail", "If the detail message should be set.");
        addPropertyDescriptor(CategoryUtil.categoryGeneral(useDetail));

        Install4JPropertyDescriptor detailMessage = Install4JPropertyDescriptor.create(PROPERTY_DETAIL_MESSAGE, getBeanClass(), "Detail message", "The detail message.").setParentProperty(PROPERTY_USE_DETAIL);
        addPropertyDescriptor(detailMessage);
    }
}
