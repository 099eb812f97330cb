package com.shared.util.event;

/**
 * Told before a value is reset to its default.
 */
public interface ResetCallback {
    void onReset();
}
