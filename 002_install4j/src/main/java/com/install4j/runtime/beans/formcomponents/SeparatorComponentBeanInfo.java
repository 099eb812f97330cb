/*
 * Describes the horizontal separator form component on top of the label-with-icon bean info. It
 * adds two title display flags through the two-argument categoryLabel overload inherited from that
 * superclass.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SeparatorComponentBeanInfo extends AbstractLabelWithIconComponentBeanInfo {

    private static final String PROPERTY_SPECIAL_TITLE_FONT = "specialTitleFont";
    private static final String PROPERTY_ENABLED_TITLE_TEXT = "enabledTitleText";

    public SeparatorComponentBeanInfo() {
        super("Horizontal separator", "A horizontal separator with an optional label.", "Labels and spacers", null,
                SeparatorComponent.class);

        // The second argument of the inherited categoryLabel overload is null for both flags here.
        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_SPECIAL_TITLE_FONT, getBeanClass(),
                "Use special title font", "If selected, a special font and color are used for the separator label. " +
                "The actual font depends on the look and feel. This setting overrides all other font settings for the label."), null));

        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_ENABLED_TITLE_TEXT, getBeanClass(), "Show enabled text",
                "If selected, the title text is shown like for an enabled title, otherwise the title text is shown like for a disabled label."), null));
    }
}
