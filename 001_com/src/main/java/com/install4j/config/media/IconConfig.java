/*
 * Holds a custom icon's settings: a flag, a list of image paths and optional ICO and ICNS paths.
 * Writing runs each path through savedPath and puts every image path in its own "file" child
 * element with a "path" setting. Reading stores the values as they are and rebuilds the list from
 * those elements.
 */
package com.install4j.config.media;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom icon: cross-platform image files of several sizes, and optionally a Windows ICO file
 * and a macOS ICNS file instead of the icons made from the images.
 */
public class IconConfig extends ConfigObject {
    public static final String CUSTOM_ICON_KEY = "customIcon";
    public static final String ICO_PATH_KEY = "icoPath";
    public static final String ICNS_PATH_KEY = "icnsPath";
    private static final String FILE_ELEMENT = "file";
    private static final String PATH_KEY = "path";

    private boolean customIcon;
    /**
     * Replaced by a copy on each set, so a list handed to setFiles or returned by getFiles never
     * aliases this one.
     */
    private List<String> files = new ArrayList<>();
    private String icoPath = "";
    private String icnsPath = "";

    public IconConfig(ConfigContext owner) {
        super(owner);
    }

    public boolean isCustomIcon() {
        return customIcon;
    }

    public void setCustomIcon(boolean customIcon) {
        setBooleanProperty(CUSTOM_ICON_KEY, this.customIcon, customIcon);
        this.customIcon = customIcon;
    }

    /**
     * The paths of the image files.
     */
    public List<String> getFiles() {
        // Returns a copy; changing the returned list has no effect until it is passed back through
        // setFiles.
        return new ArrayList<>(files);
    }

    public void setFiles(List<String> files) {
        // The old list is reported before the field is replaced. Its key is the literal "files",
        // not one of the public key constants.
        setProperty("files", this.files, files);
        this.files = new ArrayList<>(files);
    }

    public String getIcoPath() {
        return icoPath;
    }

    public void setIcoPath(String icoPath) {
        setStringProperty(ICO_PATH_KEY, this.icoPath, icoPath);
        this.icoPath = icoPath;
    }

    public String getIcnsPath() {
        return icnsPath;
    }

    public void setIcnsPath(String icnsPath) {
        setStringProperty(ICNS_PATH_KEY, this.icnsPath, icnsPath);
        this.icnsPath = icnsPath;
    }

    @Override
    public void writeSettings(Element parent) {
        writeBoolean(parent, CUSTOM_ICON_KEY, customIcon);
        // Only writing goes through savedPath; readSettings takes the stored strings back without
        // a matching conversion.
        writeOptionalString(parent, ICO_PATH_KEY, savedPath(icoPath));
        writeOptionalString(parent, ICNS_PATH_KEY, savedPath(icnsPath));
        for (String file : files) {
            Element element = new Element(FILE_ELEMENT);
            writeString(element, PATH_KEY, savedPath(file));
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        customIcon = readBoolean(parent, CUSTOM_ICON_KEY, customIcon);
        icoPath = readOptionalString(parent, ICO_PATH_KEY, icoPath);
        icnsPath = readOptionalString(parent, ICNS_PATH_KEY, icnsPath);
        // Cleared first, so reading replaces the image list rather than appending to it.
        files.clear();
        for (Object child : parent.getChildren(FILE_ELEMENT)) {
            // A file element without a path setting adds an empty string to the list.
            files.add(readString((Element)child, PATH_KEY, ""));
        }
    }
}
