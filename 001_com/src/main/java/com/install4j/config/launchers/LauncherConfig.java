/*
 * Describes a launcher by its executable name, main class, disabled flag, type and dual-mode flag,
 * and writes each of them as a named setting of its element. The launcher type lives in the outer
 * object but is reached through the inner Executable and its Options. Each setter reports the
 * change with the old and new values before it stores the new one.
 */
package com.install4j.config.launchers;

import com.common.config.ConfigContext;
import com.common.config.ConfigType;
import com.install4j.config.NamedConfig;
import org.jdom.Element;

/**
 * A launcher of the application: the executable it is built as and the main class it starts.
 */
public class LauncherConfig extends NamedConfig {
    public static final String EXECUTABLE_NAME_KEY = "executableName";
    public static final String MAIN_CLASS_KEY = "mainClass";
    public static final String DISABLED_KEY = "disabled";
    public static final String TYPE_KEY = "type";
    public static final String DUAL_MODE_KEY = "dualMode";

    private String executableName = "";
    private String mainClass = "";
    private boolean disabled;
    /**
     * Shared with the inner Options class, which reads and replaces it.
     */
    private ConfigType type = ConfigType.GUI;
    private boolean dualMode;
    /**
     * Created once per launcher, so every call to getExecutable or getExecutableConfig returns
     * this same instance.
     */
    private final Executable executable = new Executable();

    public LauncherConfig(ConfigContext owner, String id) {
        super(owner, id);
    }

    public String getExecutableName(boolean expand) {
        // The expand flag is handed to resolveValue along with the stored raw string.
        return resolveValue(executableName, expand);
    }

    public void setExecutableName(String executableName) {
        // The old value has to be passed before the field is overwritten, otherwise the change
        // notification would see two equal values.
        setStringProperty(EXECUTABLE_NAME_KEY, this.executableName, executableName);
        this.executableName = executableName;
    }

    public String getMainClass(boolean expand) {
        return resolveValue(mainClass, expand);
    }

    public void setMainClass(String mainClass) {
        setStringProperty(MAIN_CLASS_KEY, this.mainClass, mainClass);
        this.mainClass = mainClass;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        setBooleanProperty(DISABLED_KEY, this.disabled, disabled);
        this.disabled = disabled;
    }

    /**
     * Returns the same object as getExecutable.
     */
    public Executable getExecutableConfig() {
        return executable;
    }

    /**
     * The executable the launcher is built as.
     */
    public Executable getExecutable() {
        return executable;
    }

    /**
     * Whether a service launcher also runs as a plain program.
     */
    public boolean isDualMode() {
        return dualMode;
    }

    public void setDualMode(boolean dualMode) {
        setBooleanProperty(DUAL_MODE_KEY, this.dualMode, dualMode);
        this.dualMode = dualMode;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeString(parent, EXECUTABLE_NAME_KEY, executableName);
        writeString(parent, MAIN_CLASS_KEY, mainClass);
        writeBoolean(parent, DISABLED_KEY, disabled);
        // The type is stored by enum constant name, e.g. "GUI" for the default.
        writeString(parent, TYPE_KEY, type.name());
        writeBoolean(parent, DUAL_MODE_KEY, dualMode);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        executableName = readString(parent, EXECUTABLE_NAME_KEY, executableName);
        mainClass = readString(parent, MAIN_CLASS_KEY, mainClass);
        disabled = readBoolean(parent, DISABLED_KEY, disabled);
        // ConfigType.valueOf throws IllegalArgumentException if the stored name matches no
        // constant; the current type's name is passed as the fallback for a missing setting.
        type = ConfigType.valueOf(readString(parent, TYPE_KEY, type.name()));
        dualMode = readBoolean(parent, DUAL_MODE_KEY, dualMode);
    }

    /**
     * The executable of the launcher.
     */
    public class Executable {
        private final Options options = new Options();

        public Options getOptions() {
            return options;
        }

        /**
         * Returns the same Options instance as getOptions.
         */
        public Options getSettings() {
            return options;
        }
    }

    /**
     * The options of the executable.
     */
    public class Options {
        public ConfigType getType() {
            return type;
        }

        public void setType(ConfigType newType) {
            // Reports the change under TYPE_KEY on the outer launcher, so edits made through the
            // executable's options mark the launcher itself as modified.
            setProperty(TYPE_KEY, type, newType);
            type = newType;
        }
    }
}
