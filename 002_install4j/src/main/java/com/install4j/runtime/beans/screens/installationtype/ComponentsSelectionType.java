package com.install4j.runtime.beans.screens.installationtype;

/**
 * Which installation components an installation type selects. The text is shown in the IDE.
 */
public enum ComponentsSelectionType {
    ALL("All components"),
    DEFAULT("Default selection");

    private final String verbose;

    ComponentsSelectionType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
