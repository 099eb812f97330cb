package com.install4j.config.variables;

import com.common.config.ConfigContext;
import org.jdom.Element;

/**
 * A predefined installer variable: a variable value with the type of its value. The value is
 * stored as text in the encoding of the type.
 */
public class InstallerVariable extends VariableValue {
    public static final String TYPE_KEY = "type";

    private VariableType type = VariableType.STRING;

    public InstallerVariable(ConfigContext owner) {
        super(owner, "", "");
    }

    public VariableType getType() {
        return type;
    }

    public void setType(VariableType type) {
        setProperty(TYPE_KEY, this.type, type);
        this.type = type;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeString(parent, TYPE_KEY, type.name());
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        type = VariableType.valueOf(readString(parent, TYPE_KEY, type.name()));
    }

    @Override
    public String toString() {
        return getName();
    }
}
