package com.install4j.ide.gui.views.icons;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanIconHolder;

/**
 * Icons of form components that have no icon of their own.
 */
public class ComponentIcons {
    public static final BeanIconHolder FORM_COMPONENT = IconLoader.loadBeanIcons("form_component.svg");

    private ComponentIcons() {
    }
}
