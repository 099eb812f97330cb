/*
 * Describes the hyperlink widget style: the inherited font and foreground descriptors plus a
 * pressed link color. getComponentName puts "hyperlink" into the inherited descriptions.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class HyperlinkWidgetStyleBeanInfo extends AbstractLabelWidgetStyleBeanInfo {
    public static final String PROPERTY_PRESSED_COLOR = "pressedColor";

    public HyperlinkWidgetStyleBeanInfo() {
        super(HyperlinkWidgetStyle.class);

        // Because this class extends the label base directly, no background or focus descriptors
        // are inherited; the pressed color is the only addition.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PRESSED_COLOR, getBeanClass(), "Pressed link color",
                "The color of the hyperlink text when the user clicks the hyperlink or activates it with the space key. "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }

    @NotNull
    @Override
    protected String getComponentName() {
        return "hyperlink";
    }
}
