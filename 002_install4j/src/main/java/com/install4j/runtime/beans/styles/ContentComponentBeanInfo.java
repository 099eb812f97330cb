/*
 * Describes the screen-content form component to the bean framework. The constructor hands its
 * display name, description and the ContentComponent bean class to the shared superclass, then
 * attaches the icon set loaded once into ICON.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.formcomponents.SystemFormComponentBeanInfo;

@BeanInfo
public class ContentComponentBeanInfo extends SystemFormComponentBeanInfo {
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("content_component.svg");

    public ContentComponentBeanInfo() {
        super("Screen content", "Contains the actual content of the screen", null, false, null, ContentComponent.class, null);
        setIcons(ICON);
    }
}
