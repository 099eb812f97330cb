package com.ejt.internal.gui;

import java.awt.Color;

/**
 * Colors shared by the IDE's views and icons.
 */
public class GuiColors {
    public static final Color INSTALL_COLOR = new Color(0x3c9a3c);
    public static final Color UNINSTALL_COLOR = new Color(0xc8403c);
    /**
     * The marker of the layout group icons.
     */
    public static final Color LAYOUT_MARKER = new Color(0x4a7fd4);

    private GuiColors() {
    }
}
