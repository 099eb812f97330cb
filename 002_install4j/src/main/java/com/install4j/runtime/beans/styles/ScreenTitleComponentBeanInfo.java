/*
 * Describes the screen-title form component. It adds a titleType property and then the shared
 * multiline-label properties from the superclass. It also overrides isLabelTextRequired to return
 * false, so a bean with no label text is not rejected for that reason.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.formcomponents.AbstractMultilineLabelComponentBeanInfo;

@BeanInfo
public class ScreenTitleComponentBeanInfo extends AbstractMultilineLabelComponentBeanInfo {
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("title_component.svg");

    private static final String PROPERTY_TITLE_TYPE = "titleType";

    public ScreenTitleComponentBeanInfo() {
        super("Screen Title", "Display a screen title, either the main title or the subtitle.", null, null, ScreenTitleComponent.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TITLE_TYPE,
                getBeanClass(), "Title type", "The type of the title that should be displayed."));
        // Called after titleType has been added, so the title type is registered ahead of the
        // inherited label properties.
        addCommonProperties();
        setIcons(ICON);
    }

    /**
     * The text comes from the screen's title, selected by the title type.
     */
    @Override
    protected boolean isLabelTextRequired(Bean bean) {
        return false;
    }
}
