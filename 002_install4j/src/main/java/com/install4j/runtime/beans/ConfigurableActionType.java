package com.install4j.runtime.beans;

/**
 * What an action form component runs: a script or a list of actions. The text is shown in the IDE.
 */
public enum ConfigurableActionType {
    SCRIPT("Script"),
    ACTION_LIST("Action list");

    private final String verbose;

    ConfigurableActionType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
