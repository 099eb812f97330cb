package com.install4j.config.launchers;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.common.config.ConfigType;
import org.jdom.Element;

/**
 * The settings of a launcher's executable: its type.
 */
public class ExecutableSettings extends ConfigObject {
    public static final String TYPE_KEY = "executableType";

    private ConfigType type = ConfigType.GUI;

    public ExecutableSettings(ConfigContext owner) {
        super(owner);
    }

    public ConfigType getType() {
        return type;
    }

    public void setType(ConfigType type) {
        setProperty(TYPE_KEY, this.type, type);
        this.type = type;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, TYPE_KEY, type.name());
    }

    @Override
    public void readSettings(Element parent) {
        type = ConfigType.valueOf(readString(parent, TYPE_KEY, type.name()));
    }
}
