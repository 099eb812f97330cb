/*
 * Registers the horizontal separator as a label-style component. It adds one more switch, the
 * special title font, to the inherited label category.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.SeparatorComponent;

public class SeparatorComponentBeanInfo extends AbstractLabelComponentBeanInfo {
    public SeparatorComponentBeanInfo() {
        super("Horizontal separator", "A horizontal separator with an optional label.", "Labels and spacers", null, SeparatorComponent.class);
        // The description says this switch overrides every other font setting for the separator
        // label.
        addPropertyDescriptor(applyLabelCategory(Install4JPropertyDescriptor.create(specialTitleFontPropertyName, getBeanClass(), "Use special title font", "If selected, a special font and color are used for the separator label. The actual font depends on the look and feel. This setting overrides all other font settings for the label."), null));
    }

    private static final String specialTitleFontPropertyName = "specialTitleFont";
}
