/*
 * Holds the settings a button widget can be styled with: a button type plus focused, hover and
 * pressed colors, on top of what it inherits from its focused-background base. Each field starts
 * as null. Each setter stores its argument as given, without checking or copying it, and each
 * getter returns the stored object.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class ButtonWidgetStyle extends AbstractFocusedBackgroundWidgetStyle {
    private Color focusedForegroundColor;
    /**
     * The look chosen from ButtonType. It stays null until setButtonType is called.
     */
    private ButtonType buttonType;
    private Color hoverBackgroundColor;
    private Color hoverForegroundColor;
    /**
     * The hover and pressed colors each come as a background and foreground pair. Each color is
     * set on its own, so setting one never changes the others.
     */
    private Color pressedBackgroundColor;
    private Color pressedForegroundColor;

    /**
     * The look of the button. The text is shown in the IDE.
     */
    public enum ButtonType {
        /**
         * The text given to each constant is what toString returns, so FLAT is printed as "Flat"
         * and not as its constant name.
         */
        DEFAULT("Default"),
        FLAT("Flat");

        private final String verbose;

        ButtonType(String verbose) {
            this.verbose = verbose;
        }

        /**
         * Overridden so that any code that turns the constant into text, such as a Swing list or
         * combo box renderer, shows the verbose text.
         */
        @Override
        public String toString() {
            return verbose;
        }
    }

    public Color getFocusedForegroundColor() {
        return focusedForegroundColor;
    }

    public void setFocusedForegroundColor(Color focusedForegroundColor) {
        this.focusedForegroundColor = focusedForegroundColor;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public Color getHoverBackgroundColor() {
        return hoverBackgroundColor;
    }

    public void setHoverBackgroundColor(Color hoverBackgroundColor) {
        this.hoverBackgroundColor = hoverBackgroundColor;
    }

    public Color getHoverForegroundColor() {
        return hoverForegroundColor;
    }

    public void setHoverForegroundColor(Color hoverForegroundColor) {
        this.hoverForegroundColor = hoverForegroundColor;
    }

    public Color getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }

    public void setPressedBackgroundColor(Color pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public Color getPressedForegroundColor() {
        return pressedForegroundColor;
    }

    public void setPressedForegroundColor(Color pressedForegroundColor) {
        this.pressedForegroundColor = pressedForegroundColor;
    }
}
