package com.install4j.config.files;

import com.common.config.ConfigContext;
import com.install4j.config.NamedConfig;
import org.jdom.Element;

/**
 * An entry of the distribution tree that takes files from the disk, with the Unix mode its files
 * get (an octal string such as "644") when overridden.
 */
public abstract class FileEntry extends NamedConfig {
    public static final String SOURCE_PATH_KEY = "sourcePath";
    public static final String FILE_MODE_KEY = "fileMode";
    public static final String OVERRIDE_FILE_MODE_KEY = "overrideFileMode";
    public static final String DEFAULT_FILE_MODE = "644";

    private String sourcePath = "";
    private boolean overrideFileMode;
    private String fileMode = DEFAULT_FILE_MODE;

    protected FileEntry(ConfigContext owner, String id) {
        super(owner, id);
    }

    /**
     * The file or directory on disk, relative to the project file unless absolute.
     */
    public String getSourcePath(boolean expand) {
        return resolveValue(sourcePath, expand);
    }

    public void setSourcePath(String sourcePath) {
        setStringProperty(SOURCE_PATH_KEY, this.sourcePath, sourcePath);
        this.sourcePath = sourcePath;
    }

    public boolean isOverrideFileMode() {
        return overrideFileMode;
    }

    public void setOverrideFileMode(boolean overrideFileMode) {
        setBooleanProperty(OVERRIDE_FILE_MODE_KEY, this.overrideFileMode, overrideFileMode);
        this.overrideFileMode = overrideFileMode;
    }

    public String getFileMode() {
        return fileMode;
    }

    public void setFileMode(String fileMode) {
        setStringProperty(FILE_MODE_KEY, this.fileMode, fileMode);
        this.fileMode = fileMode;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeString(parent, SOURCE_PATH_KEY, sourcePath);
        writeBoolean(parent, OVERRIDE_FILE_MODE_KEY, overrideFileMode);
        writeString(parent, FILE_MODE_KEY, fileMode);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        sourcePath = readString(parent, SOURCE_PATH_KEY, sourcePath);
        overrideFileMode = readBoolean(parent, OVERRIDE_FILE_MODE_KEY, overrideFileMode);
        fileMode = readString(parent, FILE_MODE_KEY, fileMode);
    }
}
