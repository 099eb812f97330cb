package com.ejt.internal.util;

/**
 * Listens for modifications made by the user.
 */
public interface ModificationListener {
    void modified();
}
