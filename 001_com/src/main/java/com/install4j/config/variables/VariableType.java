package com.install4j.config.variables;

/**
 * The type of a predefined installer variable's value, with the value a variable gets when it
 * changes to the type and the class of that value at runtime (none for UNDEFINED).
 */
public enum VariableType {
    UNDEFINED("Undefined", "", null),
    STRING("String", "", String.class),
    INTEGER("Integer", "0", Integer.class),
    LONG("Long", "0", Long.class),
    BOOLEAN("Boolean", "false", Boolean.class),
    STRING_ARRAY("String array", "", String[].class),
    INT_ARRAY("Integer array", "", int[].class);

    private final String label;
    private final String defaultValue;
    private final Class<?> valueClass;

    VariableType(String label, String defaultValue, Class<?> valueClass) {
        this.label = label;
        this.defaultValue = defaultValue;
        this.valueClass = valueClass;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Class<?> getValueClass() {
        return valueClass;
    }

    @Override
    public String toString() {
        return label;
    }
}
