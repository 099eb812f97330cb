package com.install4j.config.variables;

/**
 * A predefined installer variable with the group it is listed under and the type of its value.
 */
public class InstallerVariableDefinition extends VariableDefinitionBase {
    private final String group;
    private final Class<?> type;

    public InstallerVariableDefinition(String name, String description, String group) {
        this(name, description, group, String.class);
    }

    public InstallerVariableDefinition(String name, String description, String group, Class<?> type) {
        super(name, description);
        this.group = group;
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public Class<?> getType() {
        return type;
    }
}
