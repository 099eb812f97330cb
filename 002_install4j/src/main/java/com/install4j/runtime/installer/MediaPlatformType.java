package com.install4j.runtime.installer;

/**
 * The platforms of media files, with the value that names each in project files and on the command
 * line.
 */
public enum MediaPlatformType {
    WINDOWS("windows"), MACOS("macos"), LINUX("linux"), UNIX("unix");

    private final String xmlValue;

    MediaPlatformType(String xmlValue) {
        this.xmlValue = xmlValue;
    }

    public String getXMLValue() {
        return xmlValue;
    }
}
