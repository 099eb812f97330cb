package com.common.lib.util;

/**
 * Told of each change of an edited value.
 */
public interface ValueChangeListener {
    void valueChanged();
}
