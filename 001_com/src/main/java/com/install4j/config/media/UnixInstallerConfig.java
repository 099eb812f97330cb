/*
 * Adds the custom installer script to the data-file settings of a Linux or Unix installer. The
 * base settings are written into the element first, then the script in its own "installerScript"
 * child element.
 */
package com.install4j.config.media;

import com.install4j.config.script.ScriptConfig;
import org.jdom.Element;

/**
 * The settings of a Linux or Unix installer: its data files and the custom script of its shell
 * script.
 */
public class UnixInstallerConfig extends DataFilesConfig implements InstallerScriptConfigProvider {
    private static final String SCRIPT_ELEMENT = "installerScript";

    private final ScriptConfig scriptConfig = new ScriptConfig(this);

    public UnixInstallerConfig(MediaFile mediaFile) {
        super(mediaFile);
    }

    @Override
    public ScriptConfig getScriptConfig() {
        return scriptConfig;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        Element element = new Element(SCRIPT_ELEMENT);
        scriptConfig.writeSettings(element);
        parent.addContent(element);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        Element element = parent.getChild(SCRIPT_ELEMENT);
        // A file without the script element leaves the script settings unchanged.
        if (element != null) {
            scriptConfig.readSettings(element);
        }
    }
}
