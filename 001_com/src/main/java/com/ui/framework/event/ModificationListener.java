package com.ui.framework.event;

/**
 * Told when the user changed an entry.
 */
public interface ModificationListener {
    void modified();
}
