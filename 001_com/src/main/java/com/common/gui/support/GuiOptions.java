package com.common.gui.support;

/**
 * Options of the IDE's Swing components.
 */
public class GuiOptions {
    /**
     * Whether boolean cells use the table's own check boxes; otherwise a panel keeps the check box
     * at the left of the cell. The property "install4j.jideCheckBoxes" chooses the former.
     */
    public static boolean useJideCheckBoxes() {
        return Boolean.getBoolean("install4j.jideCheckBoxes");
    }

    private GuiOptions() {
    }
}
