package com.install4j.api.beaninfo;

/**
 * What happens when an action fails. The text is shown in the IDE.
 */
public enum FailureStrategy {
    QUIT("Quit on failure"),
    RETURN_TO_SCREEN("Return to screen"),
    ASK_USER("Ask user");

    private final String verbose;

    FailureStrategy(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
