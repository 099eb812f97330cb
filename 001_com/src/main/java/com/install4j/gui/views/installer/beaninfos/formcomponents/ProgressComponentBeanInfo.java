/*
 * Describes the progress display form component through three switches: hide initially, status
 * line visible and detail line visible. Unlike the other form components here, it applies no
 * category helper to its descriptors and performs no bean validation.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.ProgressComponent;

public class ProgressComponentBeanInfo extends FormComponentBeanInfo {
    private static final String hideInitiallyPropertyName = "hideInitially";
    private static final String statusVisiblePropertyName = "statusVisible";
    private static final String detailVisiblePropertyName = "detailVisible";

    public ProgressComponentBeanInfo() {
        super("Progress display", "An progress display that can show the progress of the actions attached to the containing screen.", "Special selectors and displays", null, ProgressComponent.class);
        // None of the three descriptors goes through setPropertyCategory, so each keeps whatever
        // category create gives it.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(hideInitiallyPropertyName, getBeanClass(), "Hide initially", "If selected, the progress bar is hidden when the form is shown. When the actions attached to the screen are executed, the progress bar is made visible."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(statusVisiblePropertyName, getBeanClass(), "Status line visible", "If selected, the status line is visible."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(detailVisiblePropertyName, getBeanClass(), "Detail line visible", "If selected, the detail line is visible."));
    }
}
