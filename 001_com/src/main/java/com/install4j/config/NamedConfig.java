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
    public static final String CUSTOM_ID_KEY = "customId";

    private String id;
    private String name = "";
    private String customId = "";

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

    /**
     * An id the user chose in place of the generated one, or "".
     */
    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        setStringProperty(CUSTOM_ID_KEY, this.customId, customId);
        this.customId = customId;
    }

    /**
     * The custom id if there is one, else the id.
     */
    public String getDisplayedId() {
        return customId.isEmpty() ? id : customId;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, ID_KEY, id);
        writeOptionalString(parent, NAME_KEY, name);
        writeOptionalString(parent, CUSTOM_ID_KEY, customId);
    }

    @Override
    public void readSettings(Element parent) {
        id = readString(parent, ID_KEY, id);
        name = readOptionalString(parent, NAME_KEY, name);
        customId = readOptionalString(parent, CUSTOM_ID_KEY, customId);
    }

    @Override
    public String toString() {
        return name.isEmpty() ? id : name;
    }
}
