/*
 * Keeps the single URL setting for updates under the updatesUrl key. The getter passes the stored
 * value and the expand flag to resolveValue.
 */
package com.install4j.config;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

/**
 * Where auto-updaters find the update descriptor.
 */
public class UpdateOptions extends ConfigObject {
    public static final String UPDATES_URL_KEY = "updatesUrl";

    private String updatesUrl = "";

    public UpdateOptions(ConfigContext owner) {
        super(owner);
    }

    public String getUpdatesUrl(boolean expand) {
        return resolveValue(updatesUrl, expand);
    }

    public void setUpdatesUrl(String updatesUrl) {
        // The old value must be read before the field is overwritten, since setStringProperty
        // receives both the old and the new value.
        setStringProperty(UPDATES_URL_KEY, this.updatesUrl, updatesUrl);
        this.updatesUrl = updatesUrl;
    }

    @Override
    public void writeSettings(Element parent) {
        writeOptionalString(parent, UPDATES_URL_KEY, updatesUrl);
    }

    @Override
    public void readSettings(Element parent) {
        // The current value is the fallback, so a file without the key leaves it unchanged, which
        // is empty for a new object.
        updatesUrl = readOptionalString(parent, UPDATES_URL_KEY, updatesUrl);
    }
}
