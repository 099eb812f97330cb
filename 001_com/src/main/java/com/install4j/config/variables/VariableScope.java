package com.install4j.config.variables;

/**
 * The kinds of variables a text may refer to, with the prefix of their references.
 */
public enum VariableScope {
    COMPILER("compiler", "Compiler variables"),
    INSTALLER_RUNTIME("installer", "Installer variables"),
    I18N("i18n", "Localization keys");

    private final String prefix;
    private final String label;

    VariableScope(String prefix, String label) {
        this.prefix = prefix;
        this.label = label;
    }

    /**
     * The reference to the variable: "${compiler:name}".
     */
    public String getDisplayValue(VariableDefinitionBase definition) {
        return "${" + prefix + ":" + definition.getName() + "}";
    }

    @Override
    public String toString() {
        return label;
    }
}
