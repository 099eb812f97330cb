package com.install4j.runtime.beans.formcomponents;

/**
 * When a streamlined installation is offered. The text is shown in the IDE.
 */
public enum StreamlinedInstallationStrategy {
    ALWAYS("Always"),
    UPDATE_ONLY("Only for update installations");

    private final String verbose;

    StreamlinedInstallationStrategy(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
