package com.ejt.internal.util;

/**
 * Told when its content was changed by the user.
 */
public interface Modifiable {
    void modified();
}
