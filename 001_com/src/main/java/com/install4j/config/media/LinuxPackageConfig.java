/*
 * Stores the four phase scripts of a package in a fixed array and adds them to the media settings.
 * SCRIPT_ELEMENTS and scripts are matched by index, so each script is written to and read from the
 * child element with the same position. A script whose element is missing when reading keeps the
 * settings it already has.
 */
package com.install4j.config.media;

import com.install4j.config.script.ScriptConfig;
import org.jdom.Element;

/**
 * The settings of a .deb or RPM package: its directory is the installation directory, and it has
 * the four phase scripts.
 */
public class LinuxPackageConfig extends MediaConfig implements PhaseScriptsConfig {
    /**
     * Position i names the element for scripts[i]: 0 pre-install, 1 post-install, 2 pre-uninstall,
     * 3 post-uninstall, matching the getters below.
     */
    private static final String[] SCRIPT_ELEMENTS = {"preInstallScript", "postInstallScript", "preUninstallScript", "postUninstallScript"};

    /**
     * Each script is created with this config as its context.
     */
    private final ScriptConfig[] scripts = {new ScriptConfig(this), new ScriptConfig(this), new ScriptConfig(this), new ScriptConfig(this)};

    public LinuxPackageConfig(MediaFile mediaFile) {
        super(mediaFile);
    }

    @Override
    public ScriptConfig getPreInstallScript() {
        return scripts[0];
    }

    @Override
    public ScriptConfig getPostInstallScript() {
        return scripts[1];
    }

    @Override
    public ScriptConfig getPreUninstallScript() {
        return scripts[2];
    }

    @Override
    public ScriptConfig getPostUninstallScript() {
        return scripts[3];
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        // Loops over scripts.length, so the two arrays have to stay the same length and in the
        // same order.
        for (int i = 0; i < scripts.length; i++) {
            Element element = new Element(SCRIPT_ELEMENTS[i]);
            scripts[i].writeSettings(element);
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        for (int i = 0; i < scripts.length; i++) {
            Element element = parent.getChild(SCRIPT_ELEMENTS[i]);
            if (element != null) {
                scripts[i].readSettings(element);
            }
        }
    }
}
