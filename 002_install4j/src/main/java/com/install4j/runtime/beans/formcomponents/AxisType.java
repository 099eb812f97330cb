package com.install4j.runtime.beans.formcomponents;

/**
 * The direction along which components are laid out. The text is shown in the IDE.
 */
public enum AxisType {
    HORIZONTAL("Horizontal"),
    VERTICAL("Vertical");

    private final String verbose;

    AxisType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
