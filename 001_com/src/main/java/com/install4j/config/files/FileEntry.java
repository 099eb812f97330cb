/*
 * Holds the settings that every disk-based entry of the distribution tree shares: the source path,
 * a Unix file mode, a shared flag, and an overwrite policy and an uninstall policy. The mode and
 * each policy are paired with an override flag. Each setter passes the key, the old value and the
 * new value to the property helper before it assigns the field. The same key constants name the
 * elements in writeSettings and readSettings. Subclasses such as DirectoryEntry extend both
 * methods and call them first, so these keys come before theirs.
 */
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
    public static final String SHARED_KEY = "shared";
    public static final String OVERRIDE_OVERWRITE_POLICY_KEY = "overrideOverwritePolicy";
    public static final String OVERWRITE_POLICY_KEY = "overwritePolicy";
    public static final String OVERRIDE_UNINSTALL_POLICY_KEY = "overrideUninstallPolicy";
    public static final String UNINSTALL_POLICY_KEY = "uninstallPolicy";

    private String sourcePath = "";
    /**
     * Mode and policies keep their values while their override flags are off, and writeSettings
     * saves both flag and value. For example, turning off the file mode override for a file set to
     * "600" and turning it back on brings back "600".
     */
    private boolean overrideFileMode;
    private String fileMode = DEFAULT_FILE_MODE;
    private boolean shared;
    private boolean overrideOverwritePolicy;
    /**
     * Defaults for a new entry; readSettings also passes the current values as the default
     * arguments of its readers.
     */
    private OverwritePolicy overwritePolicy = OverwritePolicy.IF_NEWER_OTHERWISE_ASK;
    private boolean overrideUninstallPolicy;
    private UninstallPolicy uninstallPolicy = UninstallPolicy.IF_CREATED;

    protected FileEntry(ConfigContext owner, String id) {
        super(owner, id);
    }

    /**
     * The file or directory on disk, relative to the project file unless absolute.
     */
    public String getSourcePath(boolean expand) {
        // expand is handed to resolveValue together with the raw path; the field keeps the text as
        // it was entered.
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

    /**
     * A shared file (Windows) is counted by the system and removed with its last user.
     */
    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        setBooleanProperty(SHARED_KEY, this.shared, shared);
        this.shared = shared;
    }

    /**
     * With an override, the entry's overwrite policy replaces the project's default.
     */
    public boolean isOverrideOverwritePolicy() {
        return overrideOverwritePolicy;
    }

    /**
     * Only the flag changes here; the stored policy stays as it is.
     */
    public void setOverrideOverwritePolicy(boolean overrideOverwritePolicy) {
        setBooleanProperty(OVERRIDE_OVERWRITE_POLICY_KEY, this.overrideOverwritePolicy, overrideOverwritePolicy);
        this.overrideOverwritePolicy = overrideOverwritePolicy;
    }

    public OverwritePolicy getOverwritePolicy() {
        return overwritePolicy;
    }

    public void setOverwritePolicy(OverwritePolicy overwritePolicy) {
        setProperty(OVERWRITE_POLICY_KEY, this.overwritePolicy, overwritePolicy);
        this.overwritePolicy = overwritePolicy;
    }

    public boolean isOverrideUninstallPolicy() {
        return overrideUninstallPolicy;
    }

    public void setOverrideUninstallPolicy(boolean overrideUninstallPolicy) {
        setBooleanProperty(OVERRIDE_UNINSTALL_POLICY_KEY, this.overrideUninstallPolicy, overrideUninstallPolicy);
        this.overrideUninstallPolicy = overrideUninstallPolicy;
    }

    public UninstallPolicy getUninstallPolicy() {
        return uninstallPolicy;
    }

    public void setUninstallPolicy(UninstallPolicy uninstallPolicy) {
        setProperty(UNINSTALL_POLICY_KEY, this.uninstallPolicy, uninstallPolicy);
        this.uninstallPolicy = uninstallPolicy;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        // The path is written as savedPath returns it, not as the raw field, while reading stores
        // the saved text straight into the field.
        writeString(parent, SOURCE_PATH_KEY, savedPath(sourcePath));
        writeBoolean(parent, OVERRIDE_FILE_MODE_KEY, overrideFileMode);
        writeString(parent, FILE_MODE_KEY, fileMode);
        writeBoolean(parent, SHARED_KEY, shared);
        writeBoolean(parent, OVERRIDE_OVERWRITE_POLICY_KEY, overrideOverwritePolicy);
        writeString(parent, OVERWRITE_POLICY_KEY, overwritePolicy.name());
        writeBoolean(parent, OVERRIDE_UNINSTALL_POLICY_KEY, overrideUninstallPolicy);
        writeString(parent, UNINSTALL_POLICY_KEY, uninstallPolicy.name());
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        // Each reader gets the current field value as its default argument. No read depends on
        // another, so their order does not matter.
        sourcePath = readString(parent, SOURCE_PATH_KEY, sourcePath);
        overrideFileMode = readBoolean(parent, OVERRIDE_FILE_MODE_KEY, overrideFileMode);
        fileMode = readString(parent, FILE_MODE_KEY, fileMode);
        shared = readBoolean(parent, SHARED_KEY, shared);
        overrideOverwritePolicy = readBoolean(parent, OVERRIDE_OVERWRITE_POLICY_KEY, overrideOverwritePolicy);
        // Policies are stored by constant name; valueOf throws IllegalArgumentException when the
        // saved name is not a constant of the enum.
        overwritePolicy = OverwritePolicy.valueOf(readString(parent, OVERWRITE_POLICY_KEY, overwritePolicy.name()));
        overrideUninstallPolicy = readBoolean(parent, OVERRIDE_UNINSTALL_POLICY_KEY, overrideUninstallPolicy);
        uninstallPolicy = UninstallPolicy.valueOf(readString(parent, UNINSTALL_POLICY_KEY, uninstallPolicy.name()));
    }
}
