package com.ejt.internal.status;

/**
 * Told of changes that every project window shows.
 */
public interface FrameListener {
    void licenseStateChanged(FrameState currentState, boolean markCompatible);

    void projectVersionChanged(int projectVersion);
}
