package com.install4j.runtime.beans.groups;

/**
 * Where the tabs of a tabbed pane are shown. The text is shown in the IDE.
 */
public enum TabPlacement {
    TOP("Top"),
    LEFT("Left"),
    BOTTOM("Bottom"),
    RIGHT("Right");

    private final String verbose;

    TabPlacement(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
