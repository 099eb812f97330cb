package com.install4j.config.launchers;

import com.common.config.ConfigContext;
import com.install4j.config.NamedConfig;
import org.jdom.Element;

/**
 * A launcher of the application: the executable it is built as and the main class it starts.
 */
public class LauncherConfig extends NamedConfig {
    public static final String EXECUTABLE_NAME_KEY = "executableName";
    public static final String MAIN_CLASS_KEY = "mainClass";
    public static final String DISABLED_KEY = "disabled";

    private String executableName = "";
    private String mainClass = "";
    private boolean disabled;
    private final ExecutableConfig executableConfig = new ExecutableConfig(this);

    public LauncherConfig(ConfigContext owner, String id) {
        super(owner, id);
    }

    public String getExecutableName(boolean expand) {
        return resolveValue(executableName, expand);
    }

    public void setExecutableName(String executableName) {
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

    public ExecutableConfig getExecutableConfig() {
        return executableConfig;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeString(parent, EXECUTABLE_NAME_KEY, executableName);
        writeString(parent, MAIN_CLASS_KEY, mainClass);
        writeBoolean(parent, DISABLED_KEY, disabled);
        executableConfig.writeSettings(parent);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        executableName = readString(parent, EXECUTABLE_NAME_KEY, executableName);
        mainClass = readString(parent, MAIN_CLASS_KEY, mainClass);
        disabled = readBoolean(parent, DISABLED_KEY, disabled);
        executableConfig.readSettings(parent);
    }
}
