package com.install4j.runtime.beans.screens;

/**
 * For which navigation direction a screen is shown. The text is shown in the IDE.
 */
public enum VisibilityForNavigationDirection {
    BOTH("Next and back"),
    NEXT_ONLY("Next only"),
    BACK_ONLY("Back only");

    private final String verbose;

    VisibilityForNavigationDirection(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
