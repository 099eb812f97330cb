package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.config.variables.InstallerVariables;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * An installer application (the installer, the uninstaller or a custom application): its
 * application bean, its screens in the order they are shown and its predefined variables.
 */
public class Installer extends BeanConfig {
    private final List<ScreenConfig> screens = new ArrayList<>();
    private final InstallerVariables variableValue = new InstallerVariables(this);

    public Installer(ConfigContext owner, String id, Object bean) {
        super(owner, id, bean);
    }

    /**
     * A live list.
     */
    public List<ScreenConfig> getScreens() {
        return screens;
    }

    public InstallerVariables getVariableValue() {
        return variableValue;
    }

    public ScreenConfig addScreen(ScreenConfig screen) {
        screen.setOwner(this);
        screens.add(screen);
        markModified();
        return screen;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeChildren(parent, "screens", "screen", screens);
        Element variables = new Element("variables");
        variableValue.writeSettings(variables);
        parent.addContent(variables);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        screens.clear();
        Element container = parent.getChild("screens");
        if (container != null) {
            for (Object child : container.getChildren("screen")) {
                ScreenConfig screen = new ScreenConfig(this, "", null);
                screen.readSettings((Element)child);
                screens.add(screen);
            }
        }
        Element variables = parent.getChild("variables");
        if (variables != null) {
            variableValue.readSettings(variables);
        }
    }
}
