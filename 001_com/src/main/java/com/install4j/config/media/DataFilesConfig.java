/*
 * Adds three things on top of the general media settings: where the data files go, the URL they
 * are downloaded from, and the installer icon. Writing first stores the base settings in the same
 * element, then these settings, then the icon in its own "installerIcon" child element. Reading
 * follows the same order.
 */
package com.install4j.config.media;

import org.jdom.Element;

/**
 * The settings of an installer media file: besides the media settings, where its data files go,
 * for downloaded data files their URL, and the installer's icon.
 */
public class DataFilesConfig extends MediaConfig {
    public static final String DATA_FILE_TYPE_KEY = "dataFileType";
    public static final String URL_KEY = "downloadURL";
    private static final String ICON_ELEMENT = "installerIcon";

    private DataFileType dataFileType = DataFileType.INTERNAL;
    private String url = "";
    /**
     * Owned by this config, which is passed as the icon's context.
     */
    private final IconConfig iconConfig = new IconConfig(this);

    public DataFilesConfig(MediaFile mediaFile) {
        super(mediaFile);
    }

    public DataFileType getDataFileType() {
        return dataFileType;
    }

    public void setDataFileType(DataFileType dataFileType) {
        // The old value is passed before the field is replaced, so the change can be reported.
        setProperty(DATA_FILE_TYPE_KEY, this.dataFileType, dataFileType);
        this.dataFileType = dataFileType;
    }

    /**
     * The URL the data files are downloaded from.
     */
    public String getUrl(boolean expand) {
        return resolveValue(url, expand);
    }

    public void setUrl(String url) {
        setStringProperty(URL_KEY, this.url, url);
        this.url = url;
    }

    public IconConfig getIconConfig() {
        return iconConfig;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        // Stored by constant name, e.g. "INTERNAL" by default, and parsed back with valueOf.
        writeString(parent, DATA_FILE_TYPE_KEY, dataFileType.name());
        // Written as an optional string, as the URL is typically empty unless the data files are
        // downloadable.
        writeOptionalString(parent, URL_KEY, url);
        // The icon element is always written, even when no custom icon is set.
        Element icon = new Element(ICON_ELEMENT);
        iconConfig.writeSettings(icon);
        parent.addContent(icon);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        dataFileType = DataFileType.valueOf(readString(parent, DATA_FILE_TYPE_KEY, dataFileType.name()));
        url = readOptionalString(parent, URL_KEY, url);
        Element icon = parent.getChild(ICON_ELEMENT);
        // A file without the icon element keeps the icon settings the object already has.
        if (icon != null) {
            iconConfig.readSettings(icon);
        }
    }
}
