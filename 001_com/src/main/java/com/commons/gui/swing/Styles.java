package com.commons.gui.swing;

import java.awt.Insets;

import javax.swing.AbstractButton;

/**
 * Styles of the IDE's components.
 */
public class Styles {
    /**
     * A tool bar button: small margins, not focusable.
     */
    public static void apply(AbstractButton button) {
        button.setMargin(new Insets(2, 2, 2, 2));
        button.setFocusable(false);
    }
}
