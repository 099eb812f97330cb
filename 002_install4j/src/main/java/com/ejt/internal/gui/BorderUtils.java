/*
 * Wraps BorderFactory so panels get an empty border of the given insets, in top, left, bottom,
 * right order.
 */
package com.ejt.internal.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Borders used in the IDE's panels.
 */
public class BorderUtils {

    public static Border createInsets(int top, int left, int bottom, int right) {
        return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    private BorderUtils() {
    }
}
