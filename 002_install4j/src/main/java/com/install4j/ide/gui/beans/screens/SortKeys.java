package com.install4j.ide.gui.beans.screens;

/**
 * Sort keys of the properties the IDE shows for every screen; a screen BeanInfo places its own
 * properties relative to them.
 */
public class SortKeys {
    /**
     * The sort key of the last of the IDE's screen properties.
     */
    public static final Integer BASE = 1000;

    private SortKeys() {
    }
}
