package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;
import com.install4j.config.variables.InstallerVariables;
import com.install4j.runtime.beans.screens.StartupScreen;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * An installer application (the installer, the uninstaller or a custom application): its
 * application bean, its screens and screen groups in the order they are shown, and the startup
 * ("prelude") screen whose actions run before the first screen.
 */
public class Installer extends BeanConfig implements ExtendedBeanConfig {
    private static final String PRELUDE_ELEMENT = "prelude";

    private final List<BeanConfig> childConfigs = new ArrayList<>();
    private ScreenConfig preludeScreen;
    private final InstallerVariables installerVariables = new InstallerVariables(this);

    public Installer(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }

    /**
     * A live list of the screens and screen groups.
     */
    public List<BeanConfig> getChildConfigs() {
        return childConfigs;
    }

    /**
     * The top-level screens.
     */
    public List<ScreenConfig> getScreens() {
        List<ScreenConfig> screens = new ArrayList<>();
        for (BeanConfig config : childConfigs) {
            if (config instanceof ScreenConfig screen) {
                screens.add(screen);
            }
        }
        return screens;
    }

    public InstallerVariables getVariableValue() {
        return installerVariables;
    }

    public ScreenConfig addScreen(ScreenConfig screen) {
        screen.setOwner(this);
        childConfigs.add(screen);
        markModified();
        return screen;
    }

    /**
     * The startup screen, made on first use.
     */
    public ScreenConfig getPreludeScreen() {
        if (preludeScreen == null) {
            // Named before it is attached, so making it does not modify the project.
            preludeScreen = new ScreenConfig(null, "", new StartupScreen());
            preludeScreen.setName("Startup");
            preludeScreen.setOwner(this);
        }
        return preludeScreen;
    }

    @Override
    protected String getElementName() {
        return "installer";
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeChildren(parent, "screens", childConfigs);
        if (preludeScreen != null && !preludeScreen.getActionConfigs().isEmpty()) {
            Element prelude = new Element(PRELUDE_ELEMENT);
            preludeScreen.writeSettings(prelude);
            parent.addContent(prelude);
        }
        Element variables = new Element("variables");
        installerVariables.writeSettings(variables);
        parent.addContent(variables);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        childConfigs.clear();
        childConfigs.addAll(readChildren(parent, "screens"));
        Element prelude = parent.getChild(PRELUDE_ELEMENT);
        preludeScreen = null;
        if (prelude != null) {
            preludeScreen = new ScreenConfig(this, "", null);
            preludeScreen.readSettings(prelude);
        }
        Element variables = parent.getChild("variables");
        if (variables != null) {
            installerVariables.readSettings(variables);
        }
    }
}
