package com.install4j.config.launchers;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

/**
 * The executable a launcher is built as.
 */
public class ExecutableConfig extends ConfigObject {
    private final ExecutableSettings settings = new ExecutableSettings(this);

    public ExecutableConfig(ConfigContext owner) {
        super(owner);
    }

    public ExecutableSettings getSettings() {
        return settings;
    }

    @Override
    public void writeSettings(Element parent) {
        settings.writeSettings(parent);
    }

    @Override
    public void readSettings(Element parent) {
        settings.readSettings(parent);
    }
}
