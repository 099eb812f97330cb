/*
 * Describes the progress display form component. The constructor adds flags for initial hiding and
 * for the visibility of the status and detail lines. Each initial message property is nested under
 * its line's visibility flag, and progress bar style properties follow. No validation is defined
 * here.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ProgressComponentBeanInfo extends SystemFormComponentBeanInfo {

    /**
     * Public property names. The two visibility names are also used as parent keys for the message
     * descriptors.
     */
    public static final String PROPERTY_HIDE_INITIALLY = "hideInitially";
    public static final String PROPERTY_STATUS_VISIBLE = "statusVisible";
    public static final String PROPERTY_DETAIL_VISIBLE = "detailVisible";
    public static final String PROPERTY_INITIAL_STATUS_MESSAGE = "initialStatusMessage";
    public static final String PROPERTY_INITIAL_DETAIL_MESSAGE = "initialDetailMessage";

    public ProgressComponentBeanInfo() {
        super("Progress display", "An progress display that can show the progress of the actions attached to " +
                "the containing screen.", "Special selectors and displays", null, ProgressComponent.class);

        // No category helper is applied, so these descriptors keep whatever category the factory
        // assigns by default.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HIDE_INITIALLY, getBeanClass(), "Hide initially",
                "If selected, the progress bar is hidden when the form is shown. When the actions attached to the screen " +
                "are executed, the progress bar is made visible."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_STATUS_VISIBLE, getBeanClass(), "Status line visible",
                "If selected, the status line is visible."));

        // setParentProperty nests the status message under the status visibility flag, whose
        // descriptor is added just before it.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_STATUS_MESSAGE, getBeanClass(), "Initial status message",
                "The initial status message displayed by the progress screen. You can change this message with \"Set messages\" actions " +
                "or by invoking <tt>Context.getProgressInterface().setStatusMessage(\"...\")</tt>.").setParentProperty(PROPERTY_STATUS_VISIBLE));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_DETAIL_VISIBLE, getBeanClass(), "Detail line visible",
                "If selected, the detail line is visible."));

        // Same nesting as the status message, here under the detail visibility flag.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_DETAIL_MESSAGE, getBeanClass(), "Initial detail message",
                "The initial detail message displayed by the progress screen. You can change this message with \"Set messages\" actions " +
                "or by invoking <tt>Context.getProgressInterface().setDetailMessage(\"...\")</tt>.").setParentProperty(PROPERTY_DETAIL_VISIBLE));

        // The category argument is null, unlike the other files, which pass an explicit category
        // name.
        BeanInfoUtil.addWidgetStyleProperties(this, "Progress bar widget style", null);
    }

}
