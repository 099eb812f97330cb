/*
 * Registers the dark mode switcher under "Action components" with a single property, iconOnly. No
 * category is set on that property and no validation is added.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DarkModeSwitcherComponentBeanInfo extends SystemFormComponentBeanInfo {
    private static final String PROPERTY_ICON_ONLY = "iconOnly";

    public DarkModeSwitcherComponentBeanInfo() {
        super("Dark mode switcher", "A button that switches between dark and light mode. If the current look and feel does not support switching between dark and light mode, the button is invisible.", "Action components", null, DarkModeSwitcherComponent.class);
        // One flag controls two things: the button shows only an icon and drops its border.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ICON_ONLY, getBeanClass(), "Only show an icon", "Only show an icon and no text on the button. If selected, the button will have a flat appearance without any border."));
    }
}
