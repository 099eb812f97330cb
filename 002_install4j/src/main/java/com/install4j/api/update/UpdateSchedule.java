package com.install4j.api.update;

/**
 * How often an installed application checks for updates. The text is shown to the user.
 */
public enum UpdateSchedule {
    DAILY("Daily"),
    WEEKLY("Weekly"),
    MONTHLY("Monthly"),
    ON_EVERY_START("On every start"),
    NEVER("Never");

    private final String verbose;

    UpdateSchedule(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
