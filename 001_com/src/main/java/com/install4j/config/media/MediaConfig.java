/*
 * Covers the settings every media file has: its directory, its JRE configuration and its own
 * variables. The JRE configuration is kept as one of three classes, and it is saved in a "jre"
 * child element together with a type tag. When reading, that tag decides which class is built
 * before it reads its own settings. Variables go into a "variables" child element, and a missing
 * child leaves the existing settings in place.
 */
package com.install4j.config.media;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.jre.JreConfigBase;
import com.install4j.config.jre.JreDownloadConfig;
import com.install4j.config.jre.NoJreConfig;
import com.install4j.config.variables.VariableSettings;
import org.jdom.Element;

/**
 * The settings of a media file: its top-level directory, its JRE and its own compiler variables.
 */
public class MediaConfig extends ConfigObject {
    public static final String DIRECTORY_KEY = "directory";
    /**
     * Written inside the "jre" child element, so it cannot clash with the media file's own "type"
     * setting in the parent element.
     */
    private static final String JRE_TYPE_KEY = "type";

    private final MediaFile mediaFile;
    private String directory = "";
    private JreConfigBase jreConfig;
    private final VariableSettings variables = new VariableSettings(this);

    public MediaConfig(MediaFile mediaFile) {
        super(mediaFile);
        this.mediaFile = mediaFile;
        // A new media file starts with no JRE until setJreConfig or readSettings replaces it.
        jreConfig = new NoJreConfig(this);
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public String getDisplayedId() {
        return mediaFile.getId();
    }

    /**
     * The media file's name.
     */
    public String getSetName(boolean expand) {
        return mediaFile.getName(expand);
    }

    /**
     * The top-level directory of archives and the default installation directory.
     */
    public String getDirectory(boolean expand) {
        return resolveValue(directory, expand);
    }

    public void setDirectory(String directory) {
        setStringProperty(DIRECTORY_KEY, this.directory, directory);
        this.directory = directory;
    }

    public JreConfigBase getJreConfig() {
        return jreConfig;
    }

    public void setJreConfig(JreConfigBase jreConfig) {
        setProperty("jreConfig", this.jreConfig, jreConfig);
        this.jreConfig = jreConfig;
    }

    /**
     * The lowest Java version a bundled JRE may have: the project's minimum Java version, empty
     * for any.
     */
    public String getJreSpec() {
        // Passes false as the expand flag.
        return mediaFile.getProject().getAppContext().getJavaMinVersion(false);
    }

    public JreSettings getJreSettings() {
        // A new view on each call, built around the JRE config current at that moment; a view
        // obtained earlier keeps the old config after setJreConfig.
        return new JreSettings(jreConfig);
    }

    /**
     * The compiler variables of this media file, which override the project's.
     */
    public VariableSettings getVariableSettings() {
        return variables;
    }

    @Override
    public void writeSettings(Element parent) {
        writeOptionalString(parent, DIRECTORY_KEY, directory);
        Element jre = new Element("jre");
        // The download check comes first. Any class other than the download and included ones is
        // tagged "none", e.g. the default NoJreConfig.
        writeString(jre, JRE_TYPE_KEY, jreConfig instanceof JreDownloadConfig ? "download" : jreConfig instanceof IncludedJreConfig ? "included" : "none");
        // The JRE config writes its own settings into the same element as the type tag.
        jreConfig.writeSettings(jre);
        parent.addContent(jre);
        Element variablesElement = new Element("variables");
        variables.writeSettings(variablesElement);
        parent.addContent(variablesElement);
    }

    @Override
    public void readSettings(Element parent) {
        directory = readOptionalString(parent, DIRECTORY_KEY, directory);
        Element jre = parent.getChild("jre");
        if (jre != null) {
            String type = readString(jre, JRE_TYPE_KEY, "none");
            // A missing or unknown tag falls back to a NoJreConfig. The new object replaces the
            // old one directly, without a change notification.
            jreConfig = type.equals("download") ? new JreDownloadConfig(this) : type.equals("included") ? new IncludedJreConfig(this) : new NoJreConfig(this);
            jreConfig.readSettings(jre);
        }
        Element variablesElement = parent.getChild("variables");
        // Without a variables element the current variable settings stay as they are.
        if (variablesElement != null) {
            variables.readSettings(variablesElement);
        }
    }
}
