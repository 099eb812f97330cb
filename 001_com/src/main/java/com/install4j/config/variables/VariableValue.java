/*
 * Holds one compiler variable's name, value and description. Each setter reports the old and the
 * new value through setStringProperty before it assigns the field. writeSettings stores name and
 * value as plain strings and the description as an optional one, and readSettings reads them back.
 */
package com.install4j.config.variables;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

/**
 * A compiler variable: a name and its value, which may refer to other variables.
 */
public class VariableValue extends ConfigObject {
    private String name;
    private String value;
    /**
     * Starts empty, while name and value come from the constructor.
     */
    private String description = "";

    public VariableValue(ConfigContext owner, String name, String value) {
        super(owner);
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setStringProperty("name", this.name, name);
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        setStringProperty("value", this.value, value);
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        setStringProperty("description", this.description, description);
        this.description = description;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, "name", name);
        writeString(parent, "value", value);
        writeOptionalString(parent, "description", description);
    }

    @Override
    public void readSettings(Element parent) {
        // The current field is the default, so a missing key keeps the value that was set in the
        // constructor.
        name = readString(parent, "name", name);
        value = readString(parent, "value", value);
        description = readOptionalString(parent, "description", description);
    }
}
