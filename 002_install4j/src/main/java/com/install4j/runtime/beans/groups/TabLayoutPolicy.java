package com.install4j.runtime.beans.groups;

/**
 * What a tabbed pane does with tabs that do not fit in one line. The text is shown in the IDE.
 */
public enum TabLayoutPolicy {
    WRAP("Wrap"),
    SCROLL("Scroll");

    private final String verbose;

    TabLayoutPolicy(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
