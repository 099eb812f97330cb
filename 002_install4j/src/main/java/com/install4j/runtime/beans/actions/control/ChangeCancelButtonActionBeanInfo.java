/*
 * Describes the cancel-button action to the bean framework. The constructor passes a display name,
 * an HTML description, the "Control" category and the ChangeCancelButtonAction class to the
 * superclass. It then registers one property, buttonState.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class ChangeCancelButtonActionBeanInfo extends SystemActionBeanInfo {

    public ChangeCancelButtonActionBeanInfo() {
        super("Change cancel button state",
                "Changes the visibility and the enabled state of the cancel button. " +
                        "This action works in GUI mode as well as in unattended mode when the <tt>-splash</tt> option has been passed on the command line and " +
                        "the simple unattended progress dialog with a cancel button is shown.",
                "Control", true, false, null, ChangeCancelButtonAction.class);
        setDefaultActionElevationType(ActionElevationType.NONE);

        // The descriptor is created by property name against getBeanClass(), so "buttonState" has
        // to match a property of that class.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("buttonState", getBeanClass(), "Button state", "The new button state for the cancel button."));
    }
}
