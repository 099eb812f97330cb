package com.install4j.runtime.beans.formcomponents;

/**
 * The parts of a date that are edited. The text is shown in the IDE.
 */
public enum DateType {
    DATE("Date"),
    TIME("Time"),
    DATE_TIME("Date and time");

    private final String verbose;

    DateType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
