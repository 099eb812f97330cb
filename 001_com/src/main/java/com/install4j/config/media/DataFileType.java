package com.install4j.config.media;

/**
 * Where an installer's data files go: into the installer, into a directory next to it, or onto a
 * web server from which the installer downloads them.
 */
public enum DataFileType {
    INTERNAL("Included in the installer"),
    EXTERNAL("In a directory next to the installer"),
    DOWNLOADABLE("Downloaded during the installation");

    private final String label;

    DataFileType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
