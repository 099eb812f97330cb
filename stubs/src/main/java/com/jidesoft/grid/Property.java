package com.jidesoft.grid;

/**
 * STAND-IN for JIDE's commercial grid Property: a named row of a property table.
 */
public abstract class Property {
    private final String name;
    private final String displayName;

    protected Property(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }
}
