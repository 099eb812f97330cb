package com.install4j.runtime.beans.formcomponents;

/**
 * Where a displayed text comes from. The text is shown in the IDE.
 */
public enum TextSource {
    DIRECT("Direct entry"),
    FILE("File");

    private final String verbose;

    TextSource(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
