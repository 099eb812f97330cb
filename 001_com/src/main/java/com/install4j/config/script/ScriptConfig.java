/*
 * Stores where a script comes from (its type, a file path or direct text) as project settings and
 * reads the script's text on demand. Each setter hands the old and the new value to setProperty or
 * setStringProperty before it assigns the field. Getters pass the stored text through
 * resolveValue, with expand choosing how. readScript picks the file or the direct text by type,
 * and writeSettings and readSettings store the three fields under the keys "type", "path" and
 * "content".
 */
package com.install4j.config.script;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A shell script: none, a file (relative to the project file) or text entered directly.
 */
public class ScriptConfig extends ConfigObject {
    /**
     * Starts as NONE, so readScript returns null until a type is set.
     */
    private ScriptSourceType type = ScriptSourceType.NONE;
    private String path = "";
    private String content = "";

    public ScriptConfig(ConfigContext owner) {
        super(owner);
    }

    public ScriptSourceType getType() {
        return type;
    }

    public void setType(ScriptSourceType type) {
        // The field is still the old value here; assigning it first would pass the new value
        // twice.
        setProperty("type", this.type, type);
        this.type = type;
    }

    public String getPath(boolean expand) {
        return resolveValue(path, expand);
    }

    public void setPath(String path) {
        setStringProperty("path", this.path, path);
        this.path = path;
    }

    public String getContent(boolean expand) {
        return resolveValue(content, expand);
    }

    public void setContent(String content) {
        setStringProperty("content", this.content, content);
        this.content = content;
    }

    /**
     * Registers the listener on this object, and unbindTracker removes it again.
     */
    public void bindTracker(PropertyChangeListener tracker) {
        addPropertyChangeListener(tracker);
    }

    public void unbindTracker(PropertyChangeListener tracker) {
        removePropertyChangeListener(tracker);
    }

    /**
     * The script's text, read from its file if it has one, with baseDir for a relative path; null
     * for no script.
     */
    public String readScript(File baseDir) throws IOException {
        switch (type) {
            case FILE:
                // The path is expanded before it is resolved: "scripts/setup.sh" with baseDir
                // "/proj" reads "/proj/scripts/setup.sh", while an absolute path ignores baseDir.
                // The file is read as UTF-8, and a read failure propagates as IOException.
                File file = new File(getPath(true));
                return Files.readString((file.isAbsolute() ? file : new File(baseDir, file.getPath())).toPath(), StandardCharsets.UTF_8);
            case DIRECT:
                return getContent(true);
            default:
                return null;
        }
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, "type", type.name());
        // Only the path goes through savedPath; the content is written as it stands.
        writeOptionalString(parent, "path", savedPath(path));
        writeOptionalString(parent, "content", content);
    }

    @Override
    public void readSettings(Element parent) {
        // A missing key keeps the current type, but a stored name that is not a constant makes
        // valueOf throw IllegalArgumentException.
        type = ScriptSourceType.valueOf(readString(parent, "type", type.name()));
        path = readOptionalString(parent, "path", path);
        content = readOptionalString(parent, "content", content);
    }
}
