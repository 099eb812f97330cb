package com.install4j.config.variables;

/**
 * A predefined compiler or launcher variable.
 */
public class VariableDefinition extends VariableDefinitionBase {
    public VariableDefinition(String name, String description) {
        super(name, description);
    }
}
