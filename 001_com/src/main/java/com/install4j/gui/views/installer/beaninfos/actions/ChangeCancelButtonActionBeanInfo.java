/*
 * Describes the action that changes the cancel button's state, with GUI control turned on and
 * unattended control turned off by the constructor flags. Its single buttonState property is
 * backed by the ButtonState enum. The class does not implement BeanValidator, so it adds no checks
 * of its own.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.control.ButtonState;
import com.install4j.runtime.beans.actions.control.ChangeCancelButtonAction;

public class ChangeCancelButtonActionBeanInfo extends ActionBeanInfo {

    public ChangeCancelButtonActionBeanInfo() {
        super("Change cancel button state",
                "Changes the visibility and the enabled state of the cancel button. This action works in GUI mode as " +
                        "well as in unattended mode when the <tt>" +
                        "-splash" +
                        "</tt> option has been passed on the command line and the simple unattended progress dialog with a cancel button is shown.",
                ActionCategories.CONTROL_CATEGORY, true, false, null,
                ChangeCancelButtonAction.class);
        // The property name is given as a literal, not a named constant, so any rename must also
        // change this string.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                "buttonState",
                getBeanClass(),
                "Button state",
                "The new button state for the cancel button."
        ));
        // Registers ButtonState after the descriptor is added. In this constructor the order of
        // the two calls is the reverse of AddRegistryRightsActionBeanInfo.
        BeanInfoUtil.registerEnumClasses(new Class[]{ButtonState.class}, this);
    }
}
