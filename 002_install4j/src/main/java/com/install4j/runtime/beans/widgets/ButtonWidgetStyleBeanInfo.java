/*
 * Describes the button widget style. On top of the inherited font, foreground, background and
 * focus colors, it adds a button type, insets, and separate colors for the hover and pressed
 * states. getComponentName returns "button", which the inherited descriptions splice in. For
 * example, "The background color of the " + "button" + ". " becomes "The background color of the
 * button.".
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ButtonWidgetStyleBeanInfo extends AbstractFocusedColorsWidgetStyleBeanInfo {

    public static final String PROPERTY_BUTTON_TYPE = "buttonType";
    public static final String PROPERTY_HOVER_BACKGROUND_COLOR = "hoverBackgroundColor";
    public static final String PROPERTY_HOVER_FOREGROUND_COLOR = "hoverForegroundColor";
    public static final String PROPERTY_PRESSED_BACKGROUND_COLOR = "pressedBackgroundColor";
    public static final String PROPERTY_PRESSED_FOREGROUND_COLOR = "pressedForegroundColor";

    public ButtonWidgetStyleBeanInfo() {
        super(ButtonWidgetStyle.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_BUTTON_TYPE, getBeanClass(), "Button type", "The type of the button."));
        // addInsetsProperty is inherited. Calling it here places insets after the button type and
        // before the state colors.
        addInsetsProperty();
        // The four hover and pressed descriptors use fixed text without getDefaultsNotice(),
        // unlike the inherited color descriptors.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HOVER_BACKGROUND_COLOR, getBeanClass(), "Hover background color",
                "The background color of the button when the user hovers over it. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HOVER_FOREGROUND_COLOR, getBeanClass(), "Hover foreground color",
                "The foreground color of the button when the user hovers over it. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PRESSED_BACKGROUND_COLOR, getBeanClass(), "Pressed background color",
                "The background color of the button when it is pressed. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PRESSED_FOREGROUND_COLOR, getBeanClass(), "Pressed foreground color",
                "The foreground color of the button when it is pressed. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }

    /**
     * Called from the superclass constructors, before this class's constructor body runs, so it
     * returns a constant and must not depend on instance state.
     */
    @NotNull
    @Override
    protected String getComponentName() {
        return "button";
    }
}
