/*
 * Describes the customizable progress screen. Because hasInfoText returns false, the inherited
 * constructor registers only title and subtitle. This class then adds an initial status message
 * and a cancel enabled flag. It keeps the inherited validation, so title and subtitle must be
 * non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.screens.CustomizableProgressScreen;

public class CustomizableProgressScreenBeanInfo extends CustomizableScreenBeanInfo {

    public CustomizableProgressScreenBeanInfo() {
        super("Display progress", "A screen that displays a progress bar with a status line capturing the progress information of associated actions. The associated actions are executed " +
                "immediately when the screen is activated. All displayed messages are configurable.",
                "Customizable screens", true, false, null, screenClass);
        // Passed through applyDefaults like the directory description; as the property's
        // description states, the status text can later be replaced at run time.
        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(Install4JPropertyDescriptor.create(initialStatusMessageProperty, getBeanClass(), "Initial status message",
                "The initial status message displayed by the progress screen. You can change this message with \"Set messages\" actions " +
                        "or by invoking <tt>Context.getProgressInterface().setStatusMessage(\"...\")</tt>.")));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(cancelEnabledProperty, getBeanClass(), "Cancel enabled",
                "If the cancel button should be enabled."));
    }

    @Override
    protected boolean hasInfoText() {
        return false;
    }

    private static final Class screenClass = CustomizableProgressScreen.class;

    private static final String cancelEnabledProperty = "cancelEnabled";
    private static final String initialStatusMessageProperty = "initialStatusMessage";
}
