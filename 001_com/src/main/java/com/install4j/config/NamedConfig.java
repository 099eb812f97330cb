package com.install4j.config;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

/**
 * A configuration object with an id, unique in its project, and a name.
 */
public class NamedConfig extends ConfigObject {
    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "name";

    private String id;
    private String name = "";

    public NamedConfig(ConfigContext owner, String id) {
        super(owner);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName(boolean expand) {
        return resolveValue(name, expand);
    }

    /**
     * The id as it is shown to the user.
     */
    public String getDisplayedId() {
        return id;
    }

    /**
     * The name, or the id for a config without one.
     */
    public String getDisplayName(boolean expand) {
        String displayName = getName(expand);
        return displayName == null || displayName.isEmpty() ? id : displayName;
    }

    public void setName(String name) {
        setStringProperty(NAME_KEY, this.name, name);
        this.name = name;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, ID_KEY, id);
        writeOptionalString(parent, NAME_KEY, name);
    }

    @Override
    public void readSettings(Element parent) {
        id = readString(parent, ID_KEY, id);
        name = readOptionalString(parent, NAME_KEY, name);
    }

    @Override
    public String toString() {
        return name.isEmpty() ? id : name;
    }
}
