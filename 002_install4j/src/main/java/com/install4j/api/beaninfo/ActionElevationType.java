package com.install4j.api.beaninfo;

/**
 * Whether an action runs in the elevated helper process or in the original process. The text is
 * shown in the IDE.
 */
public enum ActionElevationType {
    NONE("Do not elevate"),
    ELEVATE("Elevate to maximum available privileges");

    private final String verbose;

    ActionElevationType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
