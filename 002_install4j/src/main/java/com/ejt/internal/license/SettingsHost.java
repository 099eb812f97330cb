package com.ejt.internal.license;

/**
 * The stored licence: its key and the state derived from it.
 */
public interface SettingsHost {
    String getKey();

    void setKey(String key);

    /**
     * Forgets the state derived from the key, so it is verified anew.
     */
    void initialize();
}
