package com.install4j.config.beans;

import com.common.config.ConfigContext;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * An installer application (the installer, the uninstaller or a custom application): its
 * application bean and its screens in the order they are shown.
 */
public class Installer extends BeanConfig {
    private final List<ScreenConfig> screens = new ArrayList<>();

    public Installer(ConfigContext owner, String id, Object bean) {
        super(owner, id, bean);
    }

    /**
     * A live list.
     */
    public List<ScreenConfig> getScreens() {
        return screens;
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
    }
}
