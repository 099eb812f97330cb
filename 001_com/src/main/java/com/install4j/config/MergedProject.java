package com.install4j.config;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

/**
 * Another project merged into this one, by its file, relative to this project's file unless
 * absolute; a disabled one is left out.
 */
public class MergedProject extends ConfigObject {
    private String path = "";
    private boolean enabled = true;

    public MergedProject(ConfigContext owner) {
        super(owner);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        setStringProperty("path", this.path, path);
        this.path = path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        setBooleanProperty("enabled", this.enabled, enabled);
        this.enabled = enabled;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, "path", savedPath(path));
        writeBoolean(parent, "enabled", enabled);
    }

    @Override
    public void readSettings(Element parent) {
        path = readString(parent, "path", path);
        enabled = readBoolean(parent, "enabled", enabled);
    }
}
