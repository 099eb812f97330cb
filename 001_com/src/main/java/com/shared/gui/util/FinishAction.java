package com.shared.gui.util;

/**
 * Run once the user has accepted changed settings.
 */
public interface FinishAction {
    void finish();
}
