package com.install4j.config.variables;

/**
 * A predefined variable as listed to the user: its name and an HTML description.
 */
public abstract class VariableDefinitionBase {
    private final String name;
    private final String description;

    protected VariableDefinitionBase(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
